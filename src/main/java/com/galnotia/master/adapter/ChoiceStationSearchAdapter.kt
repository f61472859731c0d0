/*
 * Shows station search results and colours the part of each name and address that matches the
 * search text. updateRecords stores the text and the new list together and then rebinds all rows,
 * so every highlight uses the text from the same call. Apart from the highlight, rows bind like
 * the plain station list: the first row gets the extra label, distance is shown as text, and a tap
 * passes the record to the callback.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.StationBean
import com.galnotia.master.databinding.ItemChoiceStationBinding

class ChoiceStationSearchAdapter (private val context: Context): RecyclerView.Adapter<ChoiceStationSearchAdapter.ViewHolder>() {
    private val records: MutableList<StationBean.Record> = ArrayList()
    private lateinit var selectListener: (StationBean.Record) -> Unit
    /**
     * Starts empty; an empty string is contained in every string, so each row takes the highlight
     * branch with a zero-length span, which colours nothing.
     */
    private var matchText = ""

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemChoiceStationBinding>(LayoutInflater.from(context), R.layout.item_choice_station, parent, false).root
        return ViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = records[position]
        val binding = DataBindingUtil.getBinding<ItemChoiceStationBinding>(holder.itemView)

        // The match is case-sensitive and only the first occurrence is coloured: for the name
        // "North Gate North" and the text "North", indexOf gives 0 and the span covers 0 to 5.
        if (item.name.contains(matchText)) {
            val startPosition = item.name.indexOf(matchText)
            val endPosition = startPosition + matchText.length

            val spannableString = SpannableString(item.name)
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FFB900)),
                startPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.fourthText?.text = spannableString
        } else {
            binding?.fourthText?.text = item.name
        }
        // Address matching runs separately from the name, so a term can be coloured in one field,
        // in both, or in neither.
        if (item.address.contains(matchText)) {
            val startPosition = item.address.indexOf(matchText)
            val endPosition = startPosition + matchText.length

            val spannableString = SpannableString(item.address)
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_FFB900)),
                startPosition,
                endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.thirdText?.text = spannableString
        } else {
            binding?.thirdText?.text = item.address
        }
        // As in the plain list, row 0 gets secondText whatever order the search returns, and the
        // else branch resets recycled rows.
        if (position == 0) {
            binding?.secondText?.visibility = View.VISIBLE
        } else {
            binding?.secondText?.visibility = View.GONE
        }
        binding?.firstText?.text = item.distance

        holder.itemView.setOnClickListener {onItemClick(selectListener, item) }
    }

    fun setSelectListener(selectListener: (StationBean.Record) -> Unit) {
        this.selectListener = selectListener
    }

    private fun onItemClick(selectListener: (StationBean.Record) -> Unit, item: StationBean.Record) {
        selectListener.invoke(item)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    fun updateRecords(dataList: ArrayList<StationBean.Record>, matchText: String) {
        this.matchText = matchText
        records.clear()
        records.addAll(dataList)
        notifyDataSetChanged()
    }
}
