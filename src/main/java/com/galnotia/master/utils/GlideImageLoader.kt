/*
 * Adapts Glide to the UnicornImageLoader interface: loadImage fetches a Bitmap asynchronously and
 * hands it to the listener through ImageLoadTarget, while loadImageSync blocks until Glide returns
 * the Bitmap or fails.
 */
package com.galnotia.master.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import android.graphics.Bitmap
import java.util.concurrent.ExecutionException

class GlideImageLoader(context: Context) : UnicornImageLoader {

    private val appContext: Context = context.applicationContext

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        // Non-positive sizes mean original size; for example, width 0 becomes
        // Target.SIZE_ORIGINAL.
        val originalWidth = if (width <= 0) Target.SIZE_ORIGINAL else width
        val originalHeight = if (height <= 0) Target.SIZE_ORIGINAL else height
        Glide.with(appContext).asBitmap().load(uri).into(ImageLoadTarget(originalWidth, originalHeight, listener))
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return try {
            // Blocks until the load finishes, and returns null when loading fails or the thread is
            // interrupted.
            Glide.with(appContext).asBitmap().load(uri).submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        }
    }
}
