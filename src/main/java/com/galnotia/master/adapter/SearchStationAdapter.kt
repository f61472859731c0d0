/*
 * Shows station names from a search and colours the first occurrence of the current keyword in
 * each name. The tapped name goes to the listener given to setSelectStationListener. setStations
 * replaces the names and keyword together, so the highlight always belongs to the list it is drawn
 * on. The listener must be set before the first tap because the field is lateinit.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemChoiceStationBinding

class SearchStationAdapter(private val context: Context) : RecyclerView.Adapter<SearchStationAdapter.ViewHolder>() {

    private val stations: ArrayList<String> = ArrayList()
    private lateinit var selectStationListener: (station: String) -> Unit
    private var keyword = ""

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DataBindingUtil.inflate<ItemChoiceStationBinding>(
                LayoutInflater.from(context),
                R.layout.item_choice_station,
                parent,
                false
        ).root
        return ViewHolder(rootView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val station = stations[position]
        val binding: ItemChoiceStationBinding? = DataBindingUtil.getBinding(holder.itemView)

        // A non-empty keyword always builds a span, even when the name lacks it. In that case
        // start is -1, setSpan is skipped, and the text shows uncoloured. Example: keyword "bc" in
        // "abcd" gives start 1, end 3, colouring "bc".
        if (!keyword.isNullOrEmpty()) {
            val start = station.indexOf(keyword)
            val end = start + keyword.length
            val span = SpannableString(station)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
            if (start >= 0) {
                span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding?.fourthText?.text = span
        } else {
            binding?.fourthText?.text = station
        }


        // Passes the station string itself, not its position, so the caller needs no lookup into
        // the list.
        holder.itemView.setOnClickListener {
            selectStationListener(station)
        }
    }

    fun setStations(dataList: List<String>, matchStr: String) {
        keyword = matchStr
        stations.clear()
        stations.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setSelectStationListener(listener: (station: String) -> Unit) {
        selectStationListener = listener
    }
}
