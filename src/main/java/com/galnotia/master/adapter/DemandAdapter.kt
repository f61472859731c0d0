/*
 * Shows DemandBean entries as rows of two text fields, with the bean's data in the first and its
 * name in the second. setDemands replaces all items and makes RecyclerView redraw every row. The
 * adapter has no click handling.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.DemandBean
import com.galnotia.master.databinding.ItemDemandBinding

class DemandAdapter(private val context: Context) : RecyclerView.Adapter<DemandAdapter.ViewHolder>() {

    private val demands = arrayListOf<DemandBean>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val demandBean = demands[position]
        // getBinding finds the binding that onCreateViewHolder made with DataBindingUtil.inflate;
        // if none is attached, the safe call skips the update.
        val binding = DataBindingUtil.getBinding<ItemDemandBinding>(holder.itemView)
        binding?.apply {
            secondText.text = demandBean.name
            firstText.text = demandBean.data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemDemandBinding>(LayoutInflater.from(context), R.layout.item_demand, parent, false)
        return ViewHolder(view.root)
    }

    /**
     * Clearing before adding makes each call a full replacement, and an empty list leaves zero
     * rows.
     */
    fun setDemands(dataList: ArrayList<DemandBean>) {
        this.demands.clear()
        this.demands.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return demands.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
