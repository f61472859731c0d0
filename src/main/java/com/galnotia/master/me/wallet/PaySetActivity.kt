/*
 * Shows the pay settings screen and runs the password dialog that PaySetViewModel drives. When
 * pwdSetLiveData turns true, the activity builds a PasswordDialog in the chosen mode and wires its
 * send-SMS and commit listeners back to the view model. When smsSentLiveData turns true, it starts
 * that dialog's countdown. Both handlers share the dialog field, so a dialog must exist before an
 * SMS success arrives; this holds because SMS requests start only from the dialog's own listener.
 */
package com.galnotia.master.me.wallet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityPaySetBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.PasswordDialog
import com.gyf.immersionbar.ImmersionBar

class PaySetActivity : BaseActivity<ActivityPaySetBinding, PaySetViewModel>() {
    private lateinit var passwordSetDialog: PasswordDialog//设置密码的弹框

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_set
    }

    override fun initVariableId(): Int {
        return BR.paySetViewModel
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
        val paySetViewModel = viewModel as PaySetViewModel
        // The view model pulses both flags true and then false, so each observer gets both values
        // and acts only on true.
        paySetViewModel.pwdSetLiveData.observe(this, Observer {
            onPasswordSetState(paySetViewModel, it)
        })
        paySetViewModel.smsSentLiveData.observe(this, Observer {
            onShowDialogChange(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, R.color.c_back)
            init()
        }
        super.onCreate(savedInstanceState)
        binding?.includeTitle?.titleText?.text = "支付设置"
            binding?.includeTitle?.backIcon?.click{
                onBackClick(it)
            }
    }

    private fun onPasswordSetState(paySetViewModel: PaySetViewModel, show: Boolean) {
        if (show) {
            //弹框
            passwordSetDialog = PasswordDialog(this)
            passwordSetDialog.setMode(paySetViewModel.selectedType)
            passwordSetDialog.display() //显示修改密码的弹框
            passwordSetDialog.setSendSmsListener {
                val userInfoBean =PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java)
                val phoneNum = userInfoBean?.phoneNum
                // Throws if no user info is cached or if the cached object has no phone number.
                paySetViewModel.sendSms(phoneNum!!)
            }
            // oldPassword is ignored; only the new password and the SMS code go to the view model.
            passwordSetDialog.setPasswordCommitListener { oldPassword, newPassword, sms ->
                passwordSetDialog.dismiss()
                //发请求
                paySetViewModel.setPassWord(newPassword,sms)
            }
        }
    }

    private fun onShowDialogChange(show: Boolean) {
        if (show) {
            passwordSetDialog.startCountdown()
        }
    }

    //退出
    private fun onBackClick(view: View?) {
        finish()
    }

}
