/*
 * Shows a centred payment-password dialog with three modes: setting, changing or recovering a
 * password. The caller picks a mode with setMode, registers the submit and SMS callbacks, then
 * calls display. onCreate inflates the binding and lays out the fields for the current mode.
 * Submit checks the typed values in a fixed order, shows a toast for the first failure, and only
 * on success dismisses the dialog and passes the strings to the commit callback. A sixty-second
 * ResendTimer swaps the send-SMS view for a countdown label; onStop cancels the timer and restores
 * the button.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.databinding.DialogSetPasswordBinding
import com.galnotia.master.utils.click

class PasswordDialog(private val activity: Activity, theme: Int) : Dialog(activity, theme) {
    /**
     * Any value other than 0, 1 or 2 matches no branch, so updateLayout changes nothing and submit
     * ignores the click.
     */
    private var mode = 0 // 0设置密码 1修改密码 2忘记密码
    /**
     * Both listeners are lateinit, so a submit or send-SMS click before the matching setter runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var passwordCommitListener: (String, String, String) -> Unit //oldPwd, pwd, verifyCode
    private lateinit var sendSmsListener: () -> Unit
    var binding: DialogSetPasswordBinding? = null
        private set
    /**
     * Points at this dialog, so the dismiss calls in submit close the dialog itself.
     */
    private var dialog: Dialog? = this

    private var passwordVisible1 = false //第一个密码框显示状态
    private var passwordVisible2 = false //第二个密码框显示状态
    private var passwordVisible3 = false //第三个密码框显示状态

    // 2131821258: dialog theme style resource
    constructor(context: Context) : this(context as Activity, 2131821258)

    /**
     * Runs on the first show, which is why setMode has to be called before display for
     * updateLayout to see the chosen mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_set_password, null, false)
        binding?.root?.let { setContentView(it) }
        val window = window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val layoutParams = window?.attributes
        // Width comes from a dimension resource and height wraps content, so the dialog is only as
        // tall as the fields that are visible.
        layoutParams?.width = activity.resources.getDimension(R.dimen.dialog_width).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        updateLayout()
        setCanceledOnTouchOutside(false)

        binding?.n?.setOnClickListener { onSendSmsClick(it) } //发送验证码
        binding?.l?.setOnClickListener { onCancelClick(it) } //取消
        binding?.m?.setOnClickListener { onSubmitClick(it) } //提交

        //切换密码显示
        binding?.e?.click({ onToggleFirstVisibility(it) })
        binding?.f?.click({ onToggleSecondVisibility(it) })
        binding?.g?.click({ onToggleThirdVisibility(it) })
    }

    private fun onSendSmsClick(view: View) {
        sendSmsListener.invoke()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun submit() {
        // The code text is read once here, outside the when, because all three modes check it
        // last.
        val verifyCode = binding?.d?.text
        when (mode) {
            0 -> {
                val newPassword = binding?.b?.text
                val confirmPassword = binding?.a?.text
                // Checks run top to bottom and stop at the first failure. Only lengths under six
                // are rejected, so "1234567" passes the length check. For example, b = "123456"
                // and a = "123457" fails the equality test and shows the mismatch toast.
                if (newPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请输入密码")

                } else if (newPassword.length < 6) {
                    CustomToast.showToast(activity, "请输入6位密码")

                } else if (confirmPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认密码")
                } else if (confirmPassword.isNotEmpty() && confirmPassword.length < 6) {
                    CustomToast.showToast(activity, "请确认输入6位密码")
                } else if (newPassword.toString() != confirmPassword?.toString()) {
                    CustomToast.showToast(activity, "两次输入密码不一致")
                } else if (verifyCode.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认验证码")
                } else if (verifyCode.isNotEmpty() && verifyCode.length < 6) {
                    CustomToast.showToast(activity, "请输入6位验证码")
                } else {
                    // Dismisses before invoking the callback, so the callback runs with the dialog
                    // already closed.
                    dialog?.dismiss()
                    // Mode 0 has no old password and sends an empty string in its place.
                    passwordCommitListener.invoke("", newPassword.toString(), verifyCode.toString())
                }
            }
            1 -> {
                // Only mode 1 reads c, and it is validated first, before the new-password checks.
                val oldPassword = binding?.c?.text
                val newPassword = binding?.b?.text
                val confirmPassword = binding?.a?.text
                if (oldPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请输入原密码")
                } else if (oldPassword.isNotEmpty() && oldPassword.length < 6) {
                    CustomToast.showToast(activity, "请输入6位原密码")
                } else if (newPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请输入新密码")
                } else if (newPassword.isNotEmpty() && newPassword.length < 6) {
                    CustomToast.showToast(activity, "请输入6位新密码")
                } else if (confirmPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认新密码")
                } else if (confirmPassword.isNotEmpty() && confirmPassword.length < 6) {
                    CustomToast.showToast(activity, "请确认输入6位新密码")
                } else if (newPassword.toString() != confirmPassword?.toString()) {
                    CustomToast.showToast(activity, "新密码输入不一致")
                } else if (verifyCode.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认验证码")
                } else if (verifyCode.isNotEmpty() && verifyCode.length < 6) {
                    CustomToast.showToast(activity, "请输入6位验证码")
                } else {
                    dialog?.dismiss()
                    passwordCommitListener.invoke(oldPassword.toString(), newPassword.toString(), verifyCode.toString())
                }
            }
            2 -> {
                val newPassword = binding?.b?.text
                val confirmPassword = binding?.a?.text
                if (newPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请输入新密码")
                } else if (newPassword.isNotEmpty() && newPassword.length < 6) {
                    CustomToast.showToast(activity, "请输入6位新密码")
                } else if (confirmPassword.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认新密码")
                } else if (confirmPassword.isNotEmpty() && confirmPassword.length < 6) {
                    CustomToast.showToast(activity, "请确认输入6位新密码")
                } else if (newPassword.toString() != confirmPassword?.toString()) {
                    CustomToast.showToast(activity, "新密码输入不一致")
                } else if (verifyCode.isNullOrEmpty()) {
                    CustomToast.showToast(activity, "请确认验证码")
                } else if (verifyCode.isNotEmpty() && verifyCode.length < 6) {
                    CustomToast.showToast(activity, "请输入6位验证码")
                } else {
                    dialog?.dismiss()
                    // Recovery sends the same arguments as mode 0, with an empty old password;
                    // only the toast wording differs between the two branches.
                    passwordCommitListener.invoke("", newPassword.toString(), verifyCode.toString())
                }
            }
        }

    }

    //切换第一个密码框显示状态
    private fun onToggleFirstVisibility(view: View) {
        // Flips the flag first, so the first click on a field shows the text, since all flags
        // start false.
        passwordVisible1 = !passwordVisible1
        if (passwordVisible1) {
            binding?.e?.setImageResource(R.drawable.password_on)
            binding?.c?.transformationMethod = HideReturnsTransformationMethod
                .getInstance()
            // Visible mode keeps a numeric keyboard but drops the password variation; hidden mode
            // adds it back in the else branch.
            binding?.c?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding?.e?.setImageResource(R.drawable.password_off)
            binding?.c?.transformationMethod = PasswordTransformationMethod
                .getInstance()
            binding?.c?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // Moves the cursor to the end after the transformation and input type are swapped, so
        // typing continues after the last digit.
        binding?.c?.setSelection(binding?.c?.text.toString().length)
    }

    //切换第二个密码框显示状态
    private fun onToggleSecondVisibility(view: View) {
        passwordVisible2 = !passwordVisible2
        if (passwordVisible2) {
            binding?.f?.setImageResource(R.drawable.password_on)
            binding?.b?.transformationMethod = HideReturnsTransformationMethod
                .getInstance()
            binding?.b?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding?.f?.setImageResource(R.drawable.password_off)
            binding?.b?.transformationMethod = PasswordTransformationMethod
                .getInstance()
            binding?.b?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // Same cursor placement as the first toggle, applied to b.
        binding?.b?.setSelection(binding?.b?.text.toString().length)
    }

    //切换第三个密码框显示状态
    private fun onToggleThirdVisibility(view: View) {
        passwordVisible3 = !passwordVisible3
        if (passwordVisible3) {
            binding?.g?.setImageResource(R.drawable.password_on)
            binding?.a?.transformationMethod = HideReturnsTransformationMethod
                .getInstance()
            binding?.a?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding?.g?.setImageResource(R.drawable.password_off)
            binding?.a?.transformationMethod = PasswordTransformationMethod
                .getInstance()
            binding?.a?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // Same cursor placement, applied to a.
        binding?.a?.setSelection(binding?.a?.text.toString().length)
    }

    /**
     * Ticks once per second. It holds the dialog so it can update the bound views, and reads
     * binding on each tick because binding can be null.
     */
    private class ResendTimer(millisInFuture: Long, private val owner: PasswordDialog) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, modulo 60. For example, 45300 ms gives 45 and shows "45", and
            // 5200 ms gives 5 and shows "05" through the %02d format.
            val seconds = millisUntilFinished / 1000 % 60
            owner.binding?.o?.text = "重新获取(${String.format("%02d", seconds)}秒)"
        }

        /**
         * Restores the send view and hides the countdown label, so a new code can be requested.
         */
        override fun onFinish() {
            owner.binding?.n?.visibility = VISIBLE
            owner.binding?.o?.visibility = GONE
        }
    }

    /**
     * Holds at most one running timer; startCountdown and onStop both cancel it before it is
     * replaced or dropped.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only sets visibility, titles and hints; field contents are left as they are, so text typed
     * under an earlier mode stays.
     */
    private fun updateLayout() {
        when (mode) {
            0 -> {
                binding?.p?.text = "设置支付密码"
                binding?.i?.visibility = GONE
                binding?.j?.visibility = VISIBLE
                binding?.b?.hint = "请输入密码"
                binding?.h?.visibility = VISIBLE
                binding?.a?.hint = "请确认密码"
            }
            1 -> {
                binding?.p?.text = "修改支付密码"
                binding?.i?.visibility = VISIBLE
                binding?.j?.visibility = VISIBLE
                binding?.b?.hint = "请输入新密码"
                binding?.h?.visibility = VISIBLE
                binding?.a?.hint = "请确认新密码"
            }
            2 -> {
                binding?.p?.text = "忘记支付密码"
                binding?.i?.visibility = GONE
                binding?.j?.visibility = VISIBLE
                binding?.b?.hint = "请输入新密码"
                binding?.h?.visibility = VISIBLE
                binding?.a?.hint = "请确认新密码"
            }
        }
    }

    /**
     * Receives old password, new password and code. The old password is an empty string in modes 0
     * and 2.
     */
    fun setPasswordCommitListener(passwordCommitListener: (oldPassword: String, newPassword: String, verifyCode: String) -> Unit) {
        this.passwordCommitListener = passwordCommitListener
    }

    fun setSendSmsListener(sendSmsListener: () -> Unit) {
        this.sendSmsListener = sendSmsListener
    }

    /**
     * Only stores the value. The layout follows it when onCreate runs, so a later call changes
     * what submit validates but not the visible fields.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun display() {
        show()
    }

    /**
     * Meant to be called by the caller once an SMS has been sent; it is not triggered by the send
     * click itself.
     */
    fun startCountdown() {
        binding?.n?.visibility = GONE
        binding?.o?.visibility = VISIBLE
        // Uses the Resources.getColor overload without a theme, which is deprecated on newer API
        // levels but still returns the colour.
        binding?.o?.setTextColor(context.resources.getColor(R.color.main_txt_gray_shallow))
        // Cancels any previous timer so two countdowns never write to the label at once, then
        // starts a fresh sixty-second one.
        countDownTimer?.cancel()
        countDownTimer = ResendTimer(60000, this)
        countDownTimer?.start()
    }

    /**
     * Called when the dialog stops showing.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        // Calls onFinish by hand because cancel does not run it. This puts the send view back
        // before the reference is cleared.
        countDownTimer?.onFinish()
        countDownTimer = null
    }

}
