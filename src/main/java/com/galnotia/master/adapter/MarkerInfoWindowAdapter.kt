/*
 * Supplies the map's marker info window by inflating one layout and filling its title text with
 * the current marker's title.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.galnotia.master.R

class MarkerInfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {
    private var infoWindowView: View? = null

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker?): View? {
        // The layout is inflated only on the first call and then reused for every marker, so each
        // call rewrites only the title.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_map_info_window, null)
        }

        val title = infoWindowView?.findViewById<TextView>(R.id.tv_title)
        title?.text = marker?.title

        return infoWindowView
    }
}
