/*
 * Glide target that requests a Bitmap at the given size and forwards it to the optional listener
 * once it is ready; the start, failure and clear callbacks do nothing, so the listener hears only
 * about successful loads.
 */
package com.galnotia.master.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener

class ImageLoadTarget(
    width: Int,
    height: Int,
    private val listener: ImageLoaderListener?
) : CustomTarget<Bitmap>(width, height) {

    override fun onLoadStarted(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onLoadComplete(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
