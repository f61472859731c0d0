package com.galnotia.master.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The home screen's listening/resting switch; the status shown comes from the server. */
class StatusSwitchView(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    fun setSwitchStatus(on: Boolean) {
        isChecked = on
    }
}
