/*
 * Lists specification names beside their prices, one SpecPriceBean per row inflated from
 * item_spec_price_fee_standard, and rows take no clicks. setData copies the given beans into the
 * adapter's own list and redraws every row, so later changes to the caller's list do not show
 * until it is called again.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.SpecPriceBean
import com.galnotia.master.databinding.ItemSpecPriceFeeStandardBinding

class SpecPriceAdapter(
    private val context: Context
) : RecyclerView.Adapter<SpecPriceAdapter.ViewHolder>() {

    private var items: ArrayList<SpecPriceBean> = ArrayList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Reads back the binding that DataBindingUtil.inflate attached to this root view when the
        // holder was created.
        val dataBinding = DataBindingUtil.getBinding<ItemSpecPriceFeeStandardBinding>(holder.itemView)
        dataBinding?.specText?.text = item.name
        // The price string is shown exactly as the bean holds it.
        dataBinding?.feeText?.text = item.price
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding: ItemSpecPriceFeeStandardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_spec_price_fee_standard,
            parent, false
        )
        return ViewHolder(dataBinding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(dataList: ArrayList<SpecPriceBean>) {
        items?.clear()
        items?.addAll(dataList)
        notifyDataSetChanged()
    }



}
