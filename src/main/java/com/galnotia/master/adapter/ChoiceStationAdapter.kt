/*
 * Shows station records with name, address and distance, marks only the first row with an extra
 * label, and hands the tapped record to a callback. setRecords swaps in the full list and rebinds
 * every row. The adapter keeps no selection of its own.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.StationBean
import com.galnotia.master.databinding.ItemChoiceStationBinding

class ChoiceStationAdapter (private val context: Context): RecyclerView.Adapter<ChoiceStationAdapter.ViewHolder>()  {
    /**
     * Owned by the adapter: setRecords copies the given list in, so later changes to the caller's
     * list do not show until setRecords is called again.
     */
    private val records: MutableList<StationBean.Record> = ArrayList()
    private lateinit var selectListener: (StationBean.Record) -> Unit

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemChoiceStationBinding>(LayoutInflater.from(context), R.layout.item_choice_station, parent, false).root
        return ViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = records[position]
        val binding = DataBindingUtil.getBinding<ItemChoiceStationBinding>(holder.itemView)
        binding?.fourthText?.text = item.name
        binding?.thirdText?.text = item.address

        // The label depends on position alone, not on the record, so whichever record is first
        // after setRecords gets it; the else branch resets recycled views that showed it before.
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

    fun setRecords(dataList: List<StationBean.Record>) {
        records.clear()
        records.addAll(dataList)
        notifyDataSetChanged()
    }
}
