/*
 * Builds and at once shows a centred dialog for a six-character payment password, with the type
 * and the amount after a ￥ sign. Single-character edits in the text field are mirrored into
 * passwordChars, which the password field view draws from directly. Every text change sends the
 * joined password to the listener, so setPasswordListener must be called before the first
 * keystroke or the lateinit access throws.
 */
package com.galnotia.master.widget.paydialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galnotia.master.R
import com.galnotia.master.databinding.DialogInputPayPasswordBinding
import com.galnotia.master.utils.KeyboardHelper

class PayPasswordDialog(
    activity: Activity,
    type: String,
    money: String
) {
    private var binding: DialogInputPayPasswordBinding? = null
    var dialog: Dialog? = null
        private set
    /**
     * Holds at most six entries and is shared by reference with the password field view.
     */
    private val passwordChars = ArrayList<String>()
    private var password = ""
    private lateinit var passwordListener: (String) -> Unit

    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    /**
     * Rebuilds the string from scratch on every text change, even when nothing was added or
     * removed.
     */
    private fun notifyListener() {
        password = ""
        for (s in passwordChars) {
            password += s
        }
        passwordListener(password)
    }

    fun setPasswordListener(listener: (String) -> Unit) {
        passwordListener = listener
    }

    init {
        val layoutInflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_input_pay_password,
            null,
            false
        )

        dialog = Dialog(activity)
        dialog?.setContentView(binding!!.root)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val attrs = window?.attributes
        // Width comes from the container_default dimension rather than the screen width.
        attrs?.width = activity.resources.getDimension(R.dimen.container_default).toInt()
        attrs?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attrs
        dialog?.setCanceledOnTouchOutside(false)

        binding?.secondText?.text = type
        binding?.firstText?.text = "￥$money"
        binding?.closeImage?.setOnClickListener { view: View -> dismissDialog(view) }
        binding?.passwordInput?.let {
            // Focuses the field and opens the keyboard as soon as the dialog is built.
            it.requestFocus()
            KeyboardHelper.showKeyboard(it.context, it)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Only one-character changes count. An inserted character is appended from its
                    // start position while fewer than six exist, and a removed character drops the
                    // last entry whatever its position. Multi-character pastes or deletions change
                    // nothing but still notify.
                    if (i2 == 1 && passwordChars.size < 6) {
                        passwordChars.add(charSequence[i].toString())
                        binding?.passwordField?.setInputText(passwordChars)
                    }
                    if (i1 == 1 && passwordChars.isNotEmpty()) {
                        passwordChars.removeAt(passwordChars.size - 1)
                        binding?.passwordField?.setInputText(passwordChars)
                    }
                    notifyListener()
                }

                override fun afterTextChanged(editable: Editable) {}
            })
        }
        dialog?.show()
    }
}
