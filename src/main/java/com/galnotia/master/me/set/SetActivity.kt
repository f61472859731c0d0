/*
 * Settings screen that shows the app version, a list of agreement pages, an account-cancellation
 * entry for logged-in users, and a logout button. A stored token read in onCreate decides whether
 * the root layout is visible and whether the fifth list entry exists. Logout goes through a
 * confirm dialog to SetViewModel.logOut. This activity observes logOutResult, and when it becomes
 * true it clears the stored credentials, opens login, broadcasts on LiveDataBus and finishes. List
 * taps are mapped by position: the first four open WebActivity with a url and title, and the fifth
 * opens a customer-service dialog that needs the CALL_PHONE permission before dialling.
 */
package com.galnotia.master.me.set

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.LoginActivity
import com.galnotia.master.R
import com.galnotia.master.adapter.SetAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivitySetBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.web.WebActivity
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions

class SetActivity: BaseActivity<ActivitySetBinding, SetViewModel>() {
    lateinit var setViewModel: SetViewModel
    lateinit var logOutDialog: CustomDialog
    lateinit var cancelAccountDialog: CustomDialog

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_set

    override fun initVariableId() = 50

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initViewObservable() {
        // setViewModel is lateinit, so the logout dialog's confirm button depends on this cast
        // having run before it is tapped.
        setViewModel = viewModel as SetViewModel

        // logOutResult starts out false, so its first emission is ignored and only a true value
        // triggers the cleanup.
        setViewModel.logOutResult.observe(this, {
            if (it) {
                //User has logged out, remove token and user info from preference, and go back to login
                PreferenceCache.getInstance(this).remove("userInfo")
                PreferenceCache.getInstance(this).remove("token")
                // Both stored keys are removed before login opens, so the next launch finds no
                // token.
                startActivity(Intent(this, LoginActivity::class.java))

                //Notify other view that user has log out the account
                LiveDataBus.getLiveData<Boolean>("logOut").value = true

                // Finishing removes the settings screen so it does not stay behind the login
                // screen.
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty default makes a missing token look the same as an empty one, and both mean not
        // logged in.
        val token = PreferenceCache.getInstance(this).getStringOrDefault("token", "")
        if (!token.isNullOrEmpty()) {
            binding?.rootLayout?.visibility = View.VISIBLE
        } else {
            binding?.rootLayout?.visibility = View.GONE
        }

        // Status bar setup
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.main_title_bg)
        }.init()

        binding?.titleBar?.titleText?.text = "设置"
        binding?.titleBar?.backIcon?.click({ finish() })

        binding?.logoutButton?.click({
            showLogOutDialog()
        })
        //获取当前APP版本号
        val packageName = packageName
        // Despite the variable name, this reads versionName from this app's own package info.
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionName
        binding?.versionText?.text = "版本号：$versionCode"

        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                // The !! throws at startup if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(this@SetActivity, R.drawable.divider_8dp)!!)
            }
        binding?.settingsList?.addItemDecoration(dividerItemDecoration)
        binding?.settingsList?.layoutManager = LinearLayoutManager(this)
        val adapter = SetAdapter(this)
        binding?.settingsList?.adapter = adapter
        // Positions follow the order of the list built below. Index 4 exists only when the
        // cancel-account entry was added, so only logged-in users can reach openServiceDialog.
        adapter.setItemClickListener {
            when(it) {
                0 -> openWebPage("https://www.company.example/agreement-file/privacy_policy.htm", "隐私协议")
                1 -> openWebPage("https://www.company.example/agreement-file/user.htm", "用户服务协议")
                2 -> openWebPage("https://www.company.example/agreement-file/service_provider.htm", "师傅端服务协议")
                3 -> openWebPage("https://www.company.example/agreement-file/about_us.htm", "关于我们")
                4 -> openServiceDialog()
            }
        }
        val list = ArrayList<String>()
        list.add("隐私协议")
        list.add("用户服务协议")
        list.add("师傅端服务协议")
        list.add("关于我们")
        // The cancel-account entry is appended last, which keeps positions 0 to 3 fixed whether or
        // not a token exists.
        if (!token.isNullOrEmpty()) {
            list.add("注销账号")
            binding?.rootLayout?.visibility = View.VISIBLE
        }
        adapter.setData(list)
    }

    private fun showLogOutDialog() {
        // A new dialog is built on each tap and stored in the field, so the button lambdas dismiss
        // the dialog from this call.
        logOutDialog =
            CustomDialog.CustomDialogBuilder(this)
                .setTitle("提醒")
                .setMessage("确定要退出登录吗？")
                .setCancelButton("取消") {
                    logOutDialog.dismiss()
                }
                .setConfirmButton("确定") {
                    logOutDialog.dismiss()
                    setViewModel.logOut()
                }
                .create()
        logOutDialog.show()
    }

    private fun openServiceDialog() {
        cancelAccountDialog =
            CustomDialog.CustomDialogBuilder(this)
                .setTitle("请与客服联系")
                .setCancelButton("取消") {
                    cancelAccountDialog.dismiss()
                }
                .setIconRes(R.drawable.close_account_img)
                .setConfirmButton("拨号") {
                    cancelAccountDialog.dismiss()
                    callService()
                }
                .create()
        cancelAccountDialog.show()
    }

    private fun callService() {
        // The request emits one boolean, true when the permission is granted. ACTION_CALL places
        // the call directly, so it is started only on a grant.
        val permissionResult = RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
        permissionResult.subscribe {
            if (it) {
                val phone = "4001234567"
                val intent = Intent(Intent.ACTION_CALL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                startActivity(intent);
            } else {
                // When permission is denied the user is only told to enable it in settings, and no
                // call is attempted.
                CustomToast.showToast(this, "您没有授权拨打电话，请在设置中打开授权")
            }
        }
    }

    private fun openWebPage(url: String, title: String) {
        val intent = Intent(this, WebActivity::class.java)
        // The page address and its display title are passed as extras under the keys "url" and
        // "title".
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }
}
