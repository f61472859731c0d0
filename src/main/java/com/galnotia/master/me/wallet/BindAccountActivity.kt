/*
 * Shows whether Alipay and WeChat payout accounts are bound and lets the user bind either one
 * through that platform's own authorization SDK. The starting state comes from the
 * "bindAccountList" intent extra. A bind button gets an authorization code and passes it to
 * BindAccountViewModel. The view model's status LiveData then swaps the "bound" and "bind" labels
 * and posts "bindAccount" on LiveDataBus. WeChat codes arrive on the "wxCode" bus channel, which
 * is observed from initParam until onDestroy, and unbind notices from the view model open a dialog
 * that offers a support call.
 */
package com.galnotia.master.me.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alipay.sdk.app.OpenAuthTask
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.bean.UnBindAccountBean
import com.galnotia.master.databinding.ActivityBindAccountBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.CustomToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import java.security.SecureRandom

class BindAccountActivity : BaseActivity<ActivityBindAccountBinding, BindAccountViewModel>() {
    private var noticeDialog: CustomDialog? = null

    /**
     * Replaced in onCreate by the intent extra, and each entry's platform value decides which
     * label pair starts out as bound.
     */
    private var bindAccountList = arrayListOf<PayAuthorizationStatusBean>()

    //绑定账户列表数据

    private lateinit var bindAccountViewModel: BindAccountViewModel

    /**
     * Created again on every WeChat bind click, so reading it before the first click throws
     * because it is lateinit.
     */
    lateinit var wxApi: IWXAPI

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_account
    }

    override fun initVariableId(): Int {
        return 5
    }

    override fun initViewObservable() {
        // Must be assigned here before a "wxCode" value reaches wxCodeObserver, which uses this
        // field directly.
        bindAccountViewModel = viewModel as BindAccountViewModel
        //获取支付宝授权状态
        bindAccountViewModel.aliBindStatus.observe(this, Observer { bindSuccess ->
            if (bindSuccess) {
                binding?.tvAlipayBound?.setVisibility(View.VISIBLE)
                binding?.tvBindAlipay?.setVisibility(View.GONE)

                // Tells other bus listeners that an account changed, and a false status leaves the
                // labels and the bus untouched.
                LiveDataBus.getLiveData<String>("bindAccount").setValue("bindAccount")
            }

        })

        bindAccountViewModel.wxBindStatus.observe(this, Observer { bindSuccess ->
            if (bindSuccess) {
                binding?.tvWechatBound?.setVisibility(View.VISIBLE)
                binding?.tvBindWechat?.setVisibility(View.GONE)

                LiveDataBus.getLiveData<String>("bindAccount").setValue("bindAccount")
            }

        })

        // Each unbind notice the view model emits opens a fresh dialog.
        bindAccountViewModel.unBindAccountData.observe(
            this,
            Observer<UnBindAccountBean> { bean -> showUnbindDialog(bean) })

    }

    override fun initParam(savedInstanceState: Bundle?) {
        //微信授权回调
        LiveDataBus.getLiveData<String>("wxCode")
            .observeForever(wxCodeObserver)
    }

    /**
     * Empty codes are ignored and any non-empty code starts a WeChat bind, so a repeated code is
     * sent again.
     */
    private val wxCodeObserver=Observer<String>{ code ->
        if (code.length > 0) {
            bindAccountViewModel.bindWxAccount(code);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.color_00000000)
        }.init()
        super.onCreate(savedInstanceState)

        // Overwrites the empty default list before the loop below reads it.
        bindAccountList = intent.extras?.getSerializable("bindAccountList") as ArrayList<PayAuthorizationStatusBean>

        // Glide 设置左下、右下圆角
        Glide.with(this).load(R.drawable.login_bg)
            .transform(
                GranularRoundedCorners(
                    0f, 0f,
                    resources.getDimension(R.dimen.dp_20),
                    resources.getDimension(R.dimen.dp_20)
                )
            )
            .into(binding?.ivAlipayBg!!)

        Glide.with(this).load(R.drawable.login_bg)
            .transform(
                GranularRoundedCorners(
                    0f, 0f, resources.getDimension(R.dimen.dp_20),
                    resources.getDimension(R.dimen.dp_20)
                )
            )
            .into(binding?.ivWechatBg!!)

        binding?.titleCommon?.titleText?.setText("绑定账户")
        binding?.titleCommon?.backIcon?. let {
            ClickUtils.setOnSingleClickListener(it, {
                finish()
            })
        }

        // A bean with "ALIPAY" marks Alipay as bound and one with "WECHAT" marks WeChat, other
        // platform values are ignored, and an empty list leaves both bind buttons showing.
        if (bindAccountList.isNotEmpty()) {
            for (bean: PayAuthorizationStatusBean in bindAccountList) {
                if (bean.platform == "ALIPAY") {
                    binding?.tvAlipayBound?.setVisibility(View.VISIBLE)
                    binding?.tvBindAlipay?.setVisibility(View.GONE)
                } else if (bean.platform == "WECHAT") {
                    binding?.tvWechatBound?.setVisibility(View.VISIBLE)
                    binding?.tvBindWechat?.setVisibility(View.GONE)
                }
            }
        }

        binding?.tvBindAlipay?. let {
            ClickUtils.setOnSingleClickListener(it, {
                val infoParams = HashMap<String, String>()
                infoParams["url"] = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
                val weakReference = WeakReference<Activity>(this)
                // Runs account authorization with the app's package name as the scheme, and only
                // resultCode 9000 is treated as success, while every other code shows a retry
                // toast.
                val alipayInstance = OpenAuthTask(this)
                alipayInstance.execute(
                    "com.galnotia.master",
                    OpenAuthTask.BizType.AccountAuth,
                    infoParams, { resultCode, resultMemo, bundle ->
                        //处理支付宝授权返回结果
                        if (resultCode == 9000) {
                            // The code is read from the callback bundle under "auth_code" and
                            // handed to bindAliAccount, whose result comes back through
                            // aliBindStatus.
                            val authCode = bundle.get("auth_code") as String

                            bindAccountViewModel.bindAliAccount(authCode)

                        } else {
                            CustomToast.showToast(this, "授权失败，请重试")

                        }
                    }, true
                )
            })
        }

        binding?.tvBindWechat?. let {
            ClickUtils.setOnSingleClickListener(it, {
                startWxAuth()
            })
        }


    }

    /**
     * The SDK is registered before the request is sent, and the request asks for the
     * snsapi_userinfo scope with a random state string, while the resulting code reaches this
     * activity only through the "wxCode" channel observed in initParam.
     */
    private fun startWxAuth() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = SecureRandom().nextInt().toString()
        wxApi.sendReq(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with observeForever in initParam, because a forever observer is not removed on
        // its own and would keep this activity referenced from the bus.
        LiveDataBus.getLiveData<String>("wxCode").removeObserver(wxCodeObserver)

    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons must be pressed, and both dismiss
     * it first. The confirm button asks for CALL_PHONE when it is clicked, starts ACTION_CALL if
     * the permission is granted and shows a toast if it is refused.
     */
    private fun  showUnbindDialog(bean: UnBindAccountBean) {
        val builder: CustomDialog.CustomDialogBuilder = CustomDialog.CustomDialogBuilder(this)
        builder.setCancelable(false)
            .setTitle(bean.noticeTitle)
            .setMessage(bean.noticeContent)
            .setCancelButton("保持绑定") { view ->
                noticeDialog?.dismiss()
            }
            .setIconRes(R.drawable.icon_notice)
            .setConfirmButton("联系客服") { view ->
                noticeDialog?.dismiss()
                RxPermissions(this)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe { s ->
                        if (s) {
                            val intent = Intent(Intent.ACTION_CALL)
                            val data = Uri.parse("tel:" + "4000000000")
                            intent.data = data
                            startActivity(intent)
                        } else {
                            CustomToast.showToast(this, "您没有授权拨打电话，请在设置中打开授权")
                        }
                    }
            }

        // Stored in a field so the button lambdas built above can dismiss it, and each call
        // replaces the previous reference.
        noticeDialog = builder.create()
        noticeDialog?.show()
    }

    companion object

}
