/*
 * Assembles a dialog from an optional title, message, icon and up to two buttons through the
 * nested builder. Each setter stores a value and returns the builder for chaining. create()
 * inflates layout_dialog, fills or hides views according to what was set, sizes the window and
 * returns the dialog without showing it. Button clicks only forward to the listeners given to the
 * builder, so the dialog stays open unless a listener dismisses it. The builder's context must be
 * an Activity because create() casts it to read the display size.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galnotia.master.R

class CustomDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    /**
     * Holds the pending configuration; a title, message, button text or icon left at null or 0
     * makes create() skip or hide the related view.
     */
    class CustomDialogBuilder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var messageSpan: SpannableStringBuilder? = null
        private var gravity = 0
        private var cancelable = false
        private var iconResId = 0
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var confirmListener: View.OnClickListener? = null
        private var cancelListener: View.OnClickListener? = null
        private var titleColor = 0
        /**
         * Fractions of the display size read by create(); at 0 the width falls back to 77% of the
         * display and the height keeps the window's existing value.
         */
        private var widthRatio = 0f
        private var heightRatio = 0f

        /**
         * 设置dialog内容消息
         *
         * @param messageSpan message
         * @return Builder
         */
        fun setMessageSpan(messageSpan: SpannableStringBuilder): CustomDialogBuilder {
            this.messageSpan = messageSpan
            return this
        }

        /**
         * 设置dialog内容消息
         *
         * @param message message
         * @return Builder
         */
        fun setMessage(message: String): CustomDialogBuilder {
            this.message = message
            return this
        }

        /**
         * 设置dialog title标题
         *
         * @param title dialog title
         * @return Builder
         */
        fun setTitle(title: String): CustomDialogBuilder {
            this.title = title
            return this
        }

        /**
         * 设置取消按键和它的监听
         *
         * @param text     text
         * @param listener View.OnClickListener
         * @return Builder
         */
        fun setCancelButton(text: String, listener: View.OnClickListener): CustomDialogBuilder {
            cancelText = text
            cancelListener = listener
            return this
        }

        /**
         * 设置点击Dialog框外部会不会消失
         *
         * @return Builder
         */
        fun setCancelable(cancelable: Boolean): CustomDialogBuilder {
            // Only controls closing on an outside touch; create() passes it to
            // setCanceledOnTouchOutside and does not call Dialog.setCancelable with it.
            this.cancelable = cancelable
            return this
        }

        /**
         * 设置确认按键和它的监听
         *
         * @param text     text
         * @param listener View.OnClickListener
         * @return Builder
         */
        fun setConfirmButton(
            text: String,
            listener: View.OnClickListener
        ): CustomDialogBuilder {
            confirmText = text
            confirmListener = listener
            return this
        }

        /**
         * 显示icon图标
         *
         * @param iconResId icon的图片资源id
         * @return Builder
         */
        fun setIconRes(iconResId: Int): CustomDialogBuilder {
            this.iconResId = iconResId
            return this
        }

        // 取消按钮点击
        private fun onCancelClicked(btCancel: TextView, v: View) {
            // Forwards to the caller's listener without dismissing the dialog itself.
            if (cancelListener != null) {
                cancelListener!!.onClick(btCancel)
            }
        }

        // 确认按钮点击
        private fun onConfirmClicked(llConfirm: LinearLayout, v: View) {
            // The listener receives the ll_confirm container, which is the view the click handler
            // is attached to.
            if (confirmListener != null) {
                confirmListener!!.onClick(llConfirm)
            }
        }

        /**
         * create the custom dialog
         *
         * @return Dialog
         */
        fun create(): CustomDialog {
            // A new dialog and a freshly inflated layout are made on every call, so one configured
            // builder can produce several dialogs.
            val dialog = CustomDialog(
                context,
                R.style.common_dialog
            )
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.layout_dialog, null)
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            //init title
            if (!TextUtils.isEmpty(title)) {
                // The title view is made visible only here, so a null or empty title leaves it as
                // the layout declares it.
                val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = title
                tvTitle.visibility = View.VISIBLE
                // A titleColor of 0 keeps the layout's own text color.
                if (titleColor != 0) {
                    tvTitle.setTextColor(titleColor)
                }
            }

            //init content
            if (!TextUtils.isEmpty(message)) {
                val content = layout.findViewById<TextView>(R.id.content)
                content.visibility = View.VISIBLE
                content.text = message
            }
            if (!TextUtils.isEmpty(messageSpan)) {
                // Writes to the same content view as the plain message, so when both are set the
                // span replaces the text assigned just above.
                val content = layout.findViewById<TextView>(R.id.content)
                content.visibility = View.VISIBLE
                content.text = messageSpan
            }
            //init cancel button
            if (!TextUtils.isEmpty(cancelText)) {
                // Whenever cancel text is set, a non-null listener comes with it, because
                // setCancelButton takes both together.
                val tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)
                tvCancel.text = cancelText
                // set the cancel button click event
                if (cancelListener != null) {
                    tvCancel.setOnClickListener { v -> onCancelClicked(tvCancel, v) }
                }
            } else {
                layout.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            }

            //init confirm button
            if (!TextUtils.isEmpty(confirmText)) {
                val llConfirm = layout.findViewById<LinearLayout>(R.id.ll_confirm)
                val tvText = layout.findViewById<TextView>(R.id.tv_confirm)
                tvText.text = confirmText
                // set the confirm button click event
                if (confirmListener != null) {
                    llConfirm.setOnClickListener { v -> onConfirmClicked(llConfirm, v) }
                }

                // The image resource is applied only in this branch, when confirm text exists; the
                // check below only toggles visibility.
                if (iconResId != 0) {
                    val iv = layout.findViewById<ImageView>(R.id.iv_icon)
                    iv.setImageResource(iconResId)
                    iv.visibility = View.VISIBLE
                }
            }
            // Visibility depends on iconResId alone: a nonzero id shows the icon view and zero
            // hides it, whether or not confirm text was set.
            if (iconResId != 0) {
                val iv = layout.findViewById<ImageView>(R.id.iv_icon)
                iv.visibility = View.VISIBLE
            } else {
                val iv = layout.findViewById<ImageView>(R.id.iv_icon)
                iv.visibility = View.GONE
            }

            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(cancelable)
            val window = dialog.window
            window?.setGravity(gravity)
            // Requires an Activity context; any other Context type makes this cast throw a
            // ClassCastException.
            val display = (context as Activity).windowManager.defaultDisplay
            val layoutParams = window!!.attributes
            if (widthRatio != 0f) {
                layoutParams.width = (display.width * widthRatio).toInt()
            } else {
                // Default width is 77% of the display: on a 1080-pixel-wide display, 1080 * 0.77 =
                // 831.6, truncated to 831.
                layoutParams.width = (display.width * 0.77).toInt()
            }
            if (heightRatio != 0f) {
                // Height is overridden only when a ratio was set; for example, a ratio of 0.5 on a
                // 1920-pixel-tall display gives 960.
                layoutParams.height = (display.height * heightRatio).toInt()
            }
            window.attributes = layoutParams
            return dialog
        }
    }
}
