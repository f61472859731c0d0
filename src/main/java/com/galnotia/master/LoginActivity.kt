/*
 * Login screen offering SMS-code login and carrier one-click login, both handed to LoginViewModel.
 * Click handlers check the inputs first. Observers of the view model's LiveData enable the SMS
 * button, close the loading dialog, start a 60-second resend countdown and hide the one-click
 * button after a failure. The countdown is kept in a field so that a new one replaces the old and
 * onDestroy can cancel it.
 */
package com.galnotia.master

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.databinding.ActivityLoginBinding
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/** Login by SMS code, or by the carrier's one-click number check. */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    private lateinit var loginViewModel: LoginViewModel
    private var smsTimer: CountDownTimer? = null

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login

    override fun initVariableId() = 23

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initViewObservable() {
        // The cast relies on the base class having set viewModel before this runs; the click
        // handlers set up in onCreate use this field too.
        loginViewModel = viewModel as LoginViewModel
        loginViewModel.smsButtonEnabled.observe(this) { binding?.smsButton?.isEnabled = it }
        loginViewModel.loading.observe(this) { if (!it) LoadingDialog.cancelLoading() }
        loginViewModel.smsCodeSent.observe(this) { if (it) startSmsCountdown() }
        loginViewModel.oneClickFailed.observe(this) { if (it) binding?.oneClickButton?.visibility = View.GONE }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.smsButton?.click {
            // With no binding, toString on the null text yields "null", whose length of 4 fails
            // the 11-digit check.
            val phone = binding?.phoneInput?.text.toString().trim()
            if (phone.length != 11) {
                CustomToast.showToast(this, "请输入正确的手机号")
            } else {
                loginViewModel.getSms(phone)
            }
        }
        binding?.loginButton?.click {
            val phone = binding?.phoneInput?.text.toString().trim()
            val code = binding?.codeInput?.text.toString().trim()
            if (phone.length != 11) {
                CustomToast.showToast(this, "请输入正确的手机号")
            } else if (code.isEmpty()) {
                CustomToast.showToast(this, "请输入验证码")
            } else {
                LoadingDialog.showLoading(this, "登录中...", false)
                loginViewModel.phoneSmsLogin(phone, code)
            }
        }
        binding?.oneClickButton?.click { oneClickLogin() }
    }

    private fun oneClickLogin() {
        // lateinit lets the listener refer to the helper that getInstance is still creating.
        lateinit var authHelper: PhoneNumberAuthHelper
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                val tokenRet = TokenRet.fromJson(result)
                if (tokenRet.code == ResultCode.CODE_SUCCESS) {
                    authHelper.quitLoginPage()
                    // The token callbacks may arrive off the main thread, while the dialog and
                    // LiveData writes must run on it.
                    runOnUiThread {
                        LoadingDialog.showLoading(this@LoginActivity, "登录中...", false)
                        // Sends whatever is in the phone field along with the token, even an empty
                        // string.
                        loginViewModel.oneClickLogin(binding?.phoneInput?.text.toString().trim(), tokenRet.token)
                    }
                }
            }

            override fun onTokenFailed(result: String) {
                authHelper.quitLoginPage()
                runOnUiThread { loginViewModel.oneClickFailed.value = true }
            }
        })
        authHelper.setAuthSDKInfo("YOUR_NUMBER_AUTH_SECRET")
        authHelper.getLoginToken(this, 5000)
    }

    private fun startSmsCountdown() {
        // Cancels any running countdown so that two timers never both rewrite the button text.
        smsTimer?.cancel()
        smsTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 59,500 ms shows 59.
                binding?.smsButton?.text = "重新获取(${millisUntilFinished / 1000}秒)"
            }

            override fun onFinish() {
                binding?.smsButton?.text = "获取验证码"
                // Re-enables sending once the 60 seconds have run out.
                loginViewModel.smsButtonEnabled.value = true
            }
        }.start()
    }

    override fun onDestroy() {
        smsTimer?.cancel()
        super.onDestroy()
    }
}
