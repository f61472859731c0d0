/*
 * Shows a short toast centered on screen, using a layout inflated on each call with the message in
 * white text, and reuses one Toast object across calls.
 */
package com.galnotia.master.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.mobile.auth.R

object CustomToast {
    /**
     * Created by the first showToast call and kept from then on, so later calls reuse it, along
     * with the context passed that first time.
     */
    private var t: Toast? = null

    private fun updateToastView(context: Context, message: String) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = li.inflate(com.galnotia.master.R.layout.toast_custom, null)
        val tv = layout.findViewById<View>(R.id.message) as TextView
        tv.setTextColor(Color.WHITE)
        tv.text = message
        // Swaps in the new layout on every call; this does nothing while no toast exists yet.
        t?.view = layout
    }

    fun showToast(context: Context, message: String) {
        if (t == null) {
            t = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        }
        updateToastView(context, message) //设置toast的view
        t?.setGravity(Gravity.CENTER, 0, 0)
        t?.show()
    }
}
