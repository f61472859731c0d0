/*
 * Lists message records as rows that show title, content and creation time. setRecords copies the
 * given records in place of the old ones and refreshes all rows. Binding only writes text and adds
 * no click handling.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.databinding.ItemHomeImportNoticeBinding

class HomeImportNoticeAdapter(private val context: Context) : RecyclerView.Adapter<HomeImportNoticeAdapter.ViewHolder>() {

    private val records = arrayListOf<MessageBean.Record>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All three text fields are written on each bind, so a recycled row never keeps the
        // previous record's values.
        val record = records[position]
        val binding = DataBindingUtil.getBinding<ItemHomeImportNoticeBinding>(holder.itemView)
        binding?.apply {
            fourthText.text = record.title
            secondText.text = record.content
            thirdText.text = record.createTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemHomeImportNoticeBinding>(LayoutInflater.from(context), R.layout.item_home_import_notice, parent, false)
        return ViewHolder(view.root)
    }

    /**
     * The parameter is an ArrayList, so a caller holding another List type must convert it first.
     * The items are copied, so later changes to the caller's list leave the rows alone.
     */
    fun setRecords(dataList: ArrayList<MessageBean.Record>) {
        this.records.clear()
        this.records.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
