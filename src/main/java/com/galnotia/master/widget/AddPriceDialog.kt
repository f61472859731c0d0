/*
 * Centred dialog that collects an extra fee and a remark and passes both, trimmed, to a listener.
 * The init block inflates and sizes the window, wires both buttons and shows the dialog, so the
 * caller constructs it and then sets the listener, which only has to be in place by the time
 * confirm is tapped.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.databinding.DialogAddPriceBinding
import com.galnotia.master.utils.click

/** Asks for the extra fee and a remark; shown as soon as it is constructed. */
class AddPriceDialog(activity: Activity) {
    private val dialog = Dialog(activity, R.style.shadow_dialog)
    private var confirmListener: ((String, String) -> Unit)? = null

    init {
        val binding: DialogAddPriceBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_add_price, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setGravity(Gravity.CENTER)
            it.attributes = it.attributes.apply {
                width = activity.resources.getDimension(R.dimen.dp_80).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        binding.cancelText.click { dialog.dismiss() }
        binding.confirmText.click {
            val fee = binding.amountInput.text.toString().trim()
            // A fee that does not parse, is zero or is negative gives a toast and keeps the dialog
            // open: "abc" and "0" both end at 0, "-5" at -1, while "12.5" gives 1 and goes
            // through.
            if ((fee.toBigDecimalOrNull()?.signum() ?: 0) <= 0) {
                CustomToast.showToast(activity, "请输入正确的加价金额")
            } else {
                dialog.dismiss()
                confirmListener?.invoke(fee, binding.remarkInput.text.toString().trim())
            }
        }
        dialog.show()
    }

    fun setConfirmListener(listener: (String, String) -> Unit) {
        confirmListener = listener
    }
}
