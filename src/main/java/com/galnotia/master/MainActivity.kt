/*
 * Hosts the main screen: a bottom navigation bar that switches among four tab fragments kept in
 * one container, plus app-wide start-up work. onCreate shows the home tab, wires the bar to
 * showFragment and checks fine-location permission. It also sends the push registration id to the
 * view model when a login token is stored, starts the Unicorn and NIM SDKs and checks for
 * upgrades. Three LiveDataBus keys carry events from other screens: an upgrade strategy, a logout
 * that closes this activity, and a request to start location. Every location start goes through
 * mainViewModel.startLocation2.
 */
package com.galnotia.master

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.handler.UpgradeManager
import cn.jpush.android.api.JPushInterface
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityMainBinding
import com.galnotia.master.home.HomeFragment
import com.galnotia.master.me.MeFragment
import com.galnotia.master.order.OrderFragment
import com.galnotia.master.study.StudyFragment
import com.galnotia.master.upgrade.UpgradeListener
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.UpdateAppDialog
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.qiyukf.unicorn.api.Unicorn
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.upgrade.bean.UpgradeStrategy

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    companion object {

    }

    private var loadingDialog: CustomDialog? = null


    /**
     * Each tab fragment is created on its first selection and then kept, so its state survives
     * switching tabs. currentFragment is the fragment hidden on the next switch.
     */
    private var homeFragment: HomeFragment? = null
    private var orderFragment: OrderFragment? = null
    private var studyFragment: StudyFragment? = null
    private var meFragment: MeFragment? = null
    private var currentFragment: Fragment? = null

    /**
     * Runs for each strategy posted under "updateApp". A null strategy is ignored; otherwise a
     * dialog is built whose confirm action calls UpgradeManager.startUpgrade.
     */
    private val updateObserver = Observer<UpgradeStrategy> {
        if (it != null) {
            val dialog = UpdateAppDialog(this, it)
            dialog.setUpdateListener { UpgradeManager.getInstance().startUpgrade() }
        }

    }

    /**
     * Closes this activity when true is posted under "logOut"; false is ignored.
     */
    private val logOutObserver = Observer<Boolean> {
        if (it) {
            finish()
        }
    }

    /**
     * Asks for fine location and starts location only if it is granted. Unlike the other two
     * request paths, it stores no flag.
     */
    private val startLocationObserver = Observer<Boolean>{
        if (it) {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        mainViewModel.startLocation2(this, true)
                    }
                }
        }
    }

    /**
     * lateinit, so any path that calls startLocation2 before initViewObservable has assigned it
     * throws.
     */
    lateinit var mainViewModel: MainViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    override fun initVariableId(): Int = 29

    override fun initViewObservable() {
        mainViewModel = viewModel as MainViewModel
        mainViewModel.bindActivity(this)
    }

    /**
     * observeForever is not bound to the lifecycle, so each observer is removed again in
     * onDestroy. Without that, the bus would keep holding this activity through the lambdas and
     * could call finish() or startLocation2 on a destroyed screen.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        LiveDataBus.getLiveData<UpgradeStrategy>("updateApp")
            .observeForever(updateObserver)
        LiveDataBus.getLiveData<Boolean>("logOut")
            .observeForever(logOutObserver)
        LiveDataBus.getLiveData<Boolean>("startLocation")
            .observeForever(startLocationObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 asks for fine location again and starts location if granted. Whatever
        // the answer, it stores the same flag as checkLocationPermission, which suppresses that
        // method's automatic prompt from then on.
        if (requestCode == 1001) {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        mainViewModel.startLocation2(this, true)
                    }
                    PreferenceCache.getInstance(this).putString("requestLocationPermission", "requestLocationPermission")
                }
        }
    }

    private var lastBackPressTime = 0L
    /**
     * Example: presses at 10000 ms and 11500 ms are 1500 ms apart, under 2000, so the app exits. A
     * press 2500 ms after the last one only shows the toast and restarts the window from that
     * time.
     */
    override fun onBackPressed() {
        // 判断两次返回时间间隔（单位：毫秒）
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()  // 第二次按时间未超 2 秒，退出
        } else {
            lastBackPressTime = System.currentTimeMillis()
            CustomToast.showToast(this, "再按一次退出应用")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null tint list lets the menu icons keep their own drawable colours instead of being
        // tinted by the selection state.
        binding?.bottomNavigation?.itemIconTintList = null
        // Seeds currentFragment so the non-null assertions in showFragment's hide calls have an
        // object on the first switch.
        currentFragment = HomeFragment()
        showFragment(0)
        // Unknown item ids fall back to the home tab. Returning true marks the tapped item as
        // selected.
        binding?.bottomNavigation?.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home -> {
                    showFragment(0)
                }
                R.id.order -> {
                    showFragment(1)
                }
                R.id.study -> {
                    showFragment(2)
                }

                R.id.me -> {
                    showFragment(3)
                }
                else -> {
                    showFragment(0)
                }
            }
            true
        }
        checkLocationPermission()

        // The registration id is sent only when both it and the stored login token are non-empty,
        // so a logged-out user registers nothing.
        val token = PreferenceCache.getInstance(this@MainActivity).getString("token")
        val registrationId = JPushInterface.getRegistrationID(this)
        if (!registrationId.isNullOrEmpty() && !token.isNullOrEmpty()) {
            mainViewModel.setRegistrationId(registrationId)
        }

        Unicorn.initSdk()
        NIMClient.initSDK()

        checkUpgrade()
    }

    private fun checkUpgrade() {
        UpgradeManager.getInstance().checkUpgrade(true, null, UpgradeListener())
    }

    /**
     * When permission is already granted, location starts at once. Otherwise the prompt is shown
     * only while the "requestLocationPermission" flag is empty. Once the user has answered, a
     * later denial leaves this method doing nothing.
     */
    private fun checkLocationPermission() {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            mainViewModel.startLocation2(this, true)
        } else {
            val requestFlag = PreferenceCache.getInstance(this).getStringOrDefault("requestLocationPermission", "")
            if (requestFlag.isNullOrEmpty()) {
                // The explanation banner is visible only while the system prompt is pending. It is
                // hidden after any answer, granted or denied.
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.rightText?.text = "位置权限使用说明"
                binding?.leftText?.text = "用于您获取当前城市站点数据以及附近订单，方便您进行接单操作"
                RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe {
                        if (it) {
                            mainViewModel.startLocation2(this, true)
                        }
                        PreferenceCache.getInstance(this).putString("requestLocationPermission", "requestLocationPermission")
                        binding?.contentLayout?.visibility = View.GONE
                    }
            }
        }
    }

    /**
     * Builds a single transaction: it adds the chosen fragment with its tag on first use or shows
     * it again later, and hides the previous one. It also sets the status bar colour for the tab.
     */
    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        when (index) {
            0 -> {
                val mImmersionBar = ImmersionBar.with(this, false)
                mImmersionBar
                    .fitsSystemWindows(true, R.color.white)
                    .init()
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.fragment_container, homeFragment!!, "首页")
                } else {
                    transaction.show(homeFragment!!)
                }
                // When the tab is already current, nothing is hidden, so reselecting a tab only
                // re-shows it.
                if (currentFragment != homeFragment) {
                    transaction.hide(currentFragment!!)
                    currentFragment = homeFragment
                }
            }
            1 -> {
                // Selecting the order tab re-runs the permission check each time and is the only
                // tab that uses colorPrimary for the status bar.
                checkLocationPermission()
                val mImmersionBar = ImmersionBar.with(this, false)
                mImmersionBar
                    .fitsSystemWindows(true, R.color.colorPrimary)
                    .init()

                if (orderFragment == null) {
                    orderFragment = OrderFragment()
                    transaction.add(R.id.fragment_container, orderFragment!!, "订单")
                } else {
                    transaction.show(orderFragment!!)
                }
                if (currentFragment != orderFragment) {
                    transaction.hide(currentFragment!!)
                    currentFragment = orderFragment
                }

            }
            2 -> {
                val mImmersionBar = ImmersionBar.with(this, false)
                mImmersionBar
                    .fitsSystemWindows(true, R.color.white)
                    .init()
                if (studyFragment == null) {
                    studyFragment = StudyFragment()
                    transaction.add(R.id.fragment_container, studyFragment!!, "学习")
                } else {
                    transaction.show(studyFragment!!)
                }
                if (currentFragment != studyFragment) {
                    transaction.hide(currentFragment!!)
                    currentFragment = studyFragment
                }
            }
            3 -> {
                val mImmersionBar = ImmersionBar.with(this, false)
                mImmersionBar
                    .fitsSystemWindows(true, R.color.white)
                    .init()
                if (meFragment == null) {
                    meFragment = MeFragment()
                    transaction.add(R.id.fragment_container, meFragment!!, "我的")
                } else {
                    transaction.show(meFragment!!)
                    // On return visits, the me tab reloads its bound-station data. On the first
                    // visit, the newly added fragment loads on its own.
                    meFragment?.meViewModel?.loadBindedStation()
                }
                if (currentFragment != meFragment) {
                    transaction.hide(currentFragment!!)
                    currentFragment = meFragment
                }
                
            }
        }

        // A single commit applies the add or show, the hide and the state change together.
        transaction.commit()
    }

    /**
     * Looks up the home tab by the tag "首页" used in showFragment. The non-null cast throws if the
     * home fragment has not been added under that tag.
     */
    fun updateHomeCity(city: String) {
        val transaction = supportFragmentManager.beginTransaction()
        val homeFragment = supportFragmentManager.findFragmentByTag("首页") as HomeFragment
        homeFragment.setCity(city)
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<UpgradeStrategy>("updateApp")
            .removeObserver(updateObserver)
        LiveDataBus.getLiveData<Boolean>("logOut")
            .removeObserver(logOutObserver)
        LiveDataBus.getLiveData<Boolean>("startLocation")
            .removeObserver(startLocationObserver)
        // The dialog is dismissed only if it is showing.
        loadingDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
