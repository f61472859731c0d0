/*
 * Shows a full-screen loading dialog that does not dim what is behind it, with a spinning image
 * and a message. The dialog and its views are kept as one shared instance in the companion object.
 * showLoading first cancels any current dialog, then builds a new one. It stores the dialog, its
 * views and the animation in the companion fields and starts the spin. cancelLoading stops the
 * animation and cancels the stored dialog, so only the most recent loading dialog is tracked.
 */
package com.galnotia.master.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.galnotia.master.R

class LoadingDialog(context: Context) : Dialog(context) {

    companion object {
        private var loadingInstance: LoadingDialog? = null
        private var loadingImage: ImageView? = null
        private var messageView: TextView? = null
        private var rotateAnimation: Animation? = null

        var instance: LoadingDialog?
            get() = loadingInstance
            set(dialog) {
                loadingInstance = dialog
            }

        fun cancelLoading() {
            // The reference is not cleared after cancelling, so later calls cancel the same,
            // already-cancelled dialog again.
            if (instance != null) {
                rotateAnimation?.cancel()
                instance?.cancel()
            }
        }

        fun showLoading(context: Context, content: String, cancelable: Boolean) {
            // The old dialog has to be cancelled before the reference is replaced, because
            // afterwards nothing points to it and it would stay on screen.
            cancelLoading()
            instance = LoadingDialog(context)
            val layoutInflater = LayoutInflater.from(context)
            val contentView = layoutInflater.inflate(R.layout.refresh_loading, null)
            val window = instance?.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setGravity(Gravity.CENTER)
            val attr = window?.attributes
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = attr
            instance?.setContentView(contentView)
            // The cancelable flag only controls closing on an outside touch; closing with the back
            // key stays at the Dialog default.
            instance?.setCanceledOnTouchOutside(cancelable)
            loadingImage = contentView.findViewById<View>(R.id.iv_loading) as ImageView?
            messageView = contentView.findViewById<View>(R.id.loading_title) as TextView?
            rotateAnimation = AnimationUtils.loadAnimation(
                    context, R.anim.loading_rotate_anim)
            // A linear interpolator keeps the rotation at an even speed, with no easing at the
            // start or end of each cycle.
            val interpolator = LinearInterpolator()
            rotateAnimation?.interpolator = interpolator
            messageView?.text = content
            loadingImage?.startAnimation(rotateAnimation)
            instance?.show()
        }
    }
}
