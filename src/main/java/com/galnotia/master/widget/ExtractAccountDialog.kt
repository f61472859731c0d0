/*
 * Bottom sheet that offers the withdrawal accounts a user has bound and reports the choice. It
 * styles itself full width with a slide animation and shows itself in init. Choosing an account,
 * adding one and closing each dismiss it; the first two then call their listener, which the caller
 * sets after construction.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.databinding.DialogChoiceExtractMoneyAccountBinding
import com.galnotia.master.utils.click

/**
 * Bottom sheet listing the bound withdrawal accounts (ALIPAY / WECHAT). Picking one closes it and
 * hands back the platform; shown as soon as it is constructed.
 */
class ExtractAccountDialog(activity: Activity, bindAccounts: ArrayList<PayAuthorizationStatusBean>) {
    private val dialog = Dialog(activity, R.style.shadow_dialog)
    private var closeListener: ((String) -> Unit)? = null
    private var addAccountListener: (() -> Unit)? = null

    init {
        val binding: DialogChoiceExtractMoneyAccountBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_choice_extract_money_account, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setWindowAnimations(R.style.animation_up_down)
            it.setGravity(Gravity.BOTTOM)
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // A row appears only when some bound account has that platform; duplicates change nothing,
        // and with an empty list both rows are hidden, leaving only adding an account or closing.
        val platforms = bindAccounts.map { it.platform }
        binding.alipayLayout.visibility = if ("ALIPAY" in platforms) View.VISIBLE else View.GONE
        binding.wechatLayout.visibility = if ("WECHAT" in platforms) View.VISIBLE else View.GONE
        binding.alipayLayout.click { choose("ALIPAY") }
        binding.wechatLayout.click { choose("WECHAT") }
        binding.addAccountLayout.click {
            dialog.dismiss()
            addAccountListener?.invoke()
        }
        // The close icon only dismisses; neither listener is called.
        binding.closeIcon.click { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Dismisses first, then calls the close listener with the chosen platform string; with no
     * listener set the choice is dropped.
     */
    private fun choose(platform: String) {
        dialog.dismiss()
        closeListener?.invoke(platform)
    }

    fun setCloseListener(listener: (String) -> Unit) {
        closeListener = listener
    }

    fun setAddAccountListener(listener: () -> Unit) {
        addAccountListener = listener
    }
}
