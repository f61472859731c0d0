/*
 * Shows a centered, fixed-width notice dialog as soon as it is constructed. It has two links that
 * open pages in WebActivity, plus agree and disagree buttons. The links pass url and title extras
 * and leave the dialog open. Agree and disagree dismiss the dialog and then run the callback set
 * through setAgreeListener or setDisAgreeListener. Outside touches do not close it, so the user
 * has to choose one of the buttons.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.databinding.DialogPrivacyNoticeBinding
import com.galnotia.master.utils.ClickUtils
import com.galnotia.master.web.WebActivity

class PrivacyNoticeDialog(activity: Activity) {
    private var binding: DialogPrivacyNoticeBinding? = null
    private var dialog: Dialog? = null
    /**
     * Kept from the constructor argument so that openWebPage can start WebActivity from it.
     */
    private lateinit var activity: Activity
    /**
     * Both callbacks must be set before the user taps a button, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agreeListener: (() -> Unit)
    private lateinit var disAgreeListener: (() -> Unit)

    init {
        this.activity = activity
        val layoutInflater: LayoutInflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_privacy_notice, null, false)
        dialog = Dialog(activity, R.style.shadow_dialog)
        if (dialog != null) {
            dialog!!.setContentView(binding?.root!!)
        }

        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val attr = window?.attributes
        // The width comes from the dp_80 dimension in pixels, and toInt drops the fraction, so
        // 219.9 becomes 219.
        attr?.width = activity.resources.getDimension(R.dimen.dp_80).toInt()
        attr?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attr
        dialog?.setCanceledOnTouchOutside(false)

        binding?.tvUserAgreement?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                openWebPage("https://www.app-docs.example/agreement-file/user.htm", "用户服务协议")
            })
        }
        binding?.tvPrivacyPolicy?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                openWebPage("https://www.app-docs.example/agreement-file/privacy_policy.htm", "隐私协议")
            })
        }
        binding?.tvAgree?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                // The dialog is dismissed before the callback runs, but this field keeps its
                // reference, unlike in the other dialogs in this package.
                dialog?.dismiss()
                agreeListener()
            })
        }
        binding?.tvDisagree?.let {
            ClickUtils.setOnSingleClickListener(it, View.OnClickListener {
                dialog?.dismiss()
                disAgreeListener()
            })
        }

        dialog?.show()
    }

    private fun openWebPage(url: String, title: String) {
        val intent = Intent(activity, WebActivity::class.java)
        // Passes the page address and its title as string extras under the keys url and title.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        activity.startActivity(intent)
    }

    fun setAgreeListener(block: () -> Unit) {
        agreeListener = block
    }

    fun setDisAgreeListener(block: () -> Unit) {
        disAgreeListener = block
    }
}
