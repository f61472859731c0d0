/*
 * Splash screen that puts the first launch behind a privacy dialog. An empty "firstOpenApp"
 * preference shows the dialog. Agreeing stores the flag, starts the push, crash-report and upgrade
 * SDKs, then runs the view model's token check. Disagreeing closes the app. On later launches,
 * onCreate goes straight to the token check. When the view model's dataLoaded emits true, the
 * countdown text appears and a 4-second SplashCountDownTimer runs. The timer is cancelled in
 * onDestroy.
 */
package com.galnotia.master

import android.os.Build
import android.os.Bundle
import android.view.View
import app.handler.UpgradeManager
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivitySplashBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.PrivacyNoticeDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.upgrade.bean.UpgradeConfig

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Not private because SplashCountDownTimer reads it; it must be assigned before goToMain runs,
     * or access throws.
     */
    lateinit var splashViewModel : SplashViewModel
    private var countDownTimer: SplashCountDownTimer? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initVariableId(): Int {
        // 数据绑定的 BR 变量 id
        return 51
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
        splashViewModel = viewModel as SplashViewModel
        splashViewModel.dataLoaded.observe(this){
            onSplashReady(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this, false).init()
        super.onCreate(savedInstanceState)
        //判断是否第一次打开app
        val firstOpenFlag =
            PreferenceCache.getInstance(this)
                .getStringOrDefault("firstOpenApp", "")
        // A missing or empty value both count as a first launch.
        if (firstOpenFlag.isNullOrEmpty()){
            showPrivacyDialog()
        }else{
            goToMain()
        }
    }

    private fun startCountdown() {
        val time = 4000L // 倒计时总时长

        // Cancels any earlier timer so repeated true emissions never leave two countdowns running.
        countDownTimer?.cancel()
        val timer = SplashCountDownTimer(time, this)
        countDownTimer = timer
        timer.start()
    }

    private fun onSplashReady(b:Boolean) {
        // A false emission is ignored, and the countdown text stays hidden.
        if (b) {
            binding?.splashText?.visibility = View.VISIBLE
            startCountdown()
        }
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyNoticeDialog(this)
        dialog.setAgreeListener({
            //点击了同意，不再显示_并且加载
            PreferenceCache.getInstance(this)
                .putString("firstOpenApp", "notFirstOpenApp")
            initJPush()
            initCrashReportAndUpgrade()
            goToMain()
        })
        // The flag is not written here, so the dialog appears again on the next launch.
        dialog.setDisAgreeListener({
            finish()
        })
    }

    private fun onTokenResult(result: TokenResult) {
    }

    private fun initJPush() {
        // Grants the push SDK collection consent before it is registered and initialised.
        JCollectionAuth.setAuth(this, true)

        JPushInterface.setDebugMode(true)
        JPushUPSManager.registerToken(
            this,
            "YOUR_JPUSH_APP_KEY",
            null,
            "",
        ) {
            onTokenResult(it)
        }

        JPushInterface.init(this)
        //清除角标；
        JPushInterface.setBadgeNumber(this, 0)
    }

    private fun initCrashReportAndUpgrade() {
        PreferenceCache.getInstance(this).putString("agreeBugly","agreeBugly")
        // 获取 CrashReport 的用户设置类 （bugly）
        val strategy = CrashReport.UserStrategy(this)
        val userInfoBean =
            PreferenceCache.getInstance(this)
                .getObject("userInfo", UserInfoBean::class.java)
        // The cached user's id becomes the crash-report device ID only when a user object is
        // stored; otherwise the SDK default stays.
        if (userInfoBean != null) {
            strategy.deviceID = userInfoBean.id.toString()
        }
        // 设置bugly 上传设备model
        strategy.setDeviceModel(android.os.Build.MODEL)
        strategy.appVersion = packageManager.getPackageInfo(packageName, 0).versionName
        strategy.appPackageName = packageName
        // bugly 上传延迟毫秒
        strategy.setAppReportDelay(5000)
        CrashReport.initCrashReport(
            this,
            "YOUR_BUGLY_APP_ID",
            true,
            strategy
        )
        CrashReport.initCrashReport(this)
        val map:MutableMap<String, String> = mutableMapOf()
        // The installed version code goes to the upgrade service as a string custom parameter.
        map["currentVersionCode"] = packageManager.getPackageInfo(packageName, 0).versionCode.toString()
        val upgradeConfig = UpgradeConfig.Builder()
            .appId("YOUR_UPGRADE_APP_ID")
            .appKey("YOUR_UPGRADE_APP_KEY")
            .systemVersion(Build.VERSION.SDK_INT.toString())
            .customParams(map)
            .build()
        UpgradeManager.getInstance().init(this, upgradeConfig)
    }
    // 跳转到主页
    private fun goToMain() {
        // Does not navigate itself; it only starts the view model's token check.
        splashViewModel.checkToken()
    }

    override fun onDestroy() {
        // Stops the timer so its ticks cannot call into this activity after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
