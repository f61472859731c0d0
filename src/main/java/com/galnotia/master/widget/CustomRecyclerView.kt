/*
 * A RecyclerView declared with only the constructor that inflating it from XML uses.
 */
package com.galnotia.master.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
