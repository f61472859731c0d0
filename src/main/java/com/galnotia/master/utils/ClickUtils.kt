package com.galnotia.master.utils

import android.os.SystemClock
import android.view.View

/** Debounced click: taps within 500 ms of the last handled one are dropped. */
object ClickUtils {
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener) {
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime == 0L || now - lastClickTime >= 500) {
                lastClickTime = now
                listener.onClick(it)
            }
        }
    }
}

fun View.click(click: View.OnClickListener) = ClickUtils.setOnSingleClickListener(this, click)
