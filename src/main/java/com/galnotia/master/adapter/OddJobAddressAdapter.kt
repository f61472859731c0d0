/*
 * Shows an odd-job order's addresses as text rows and hands the tapped address object to a
 * registered callback. setData replaces the list contents and rebinds all rows, and
 * setItemClickListener has to be called before any row is tapped because the callback is lateinit.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.OddJobOrderDetailsBean
import com.galnotia.master.databinding.ItemAddressBinding
import com.galnotia.master.utils.click

class OddJobAddressAdapter(private val context: Context) : RecyclerView.Adapter<OddJobAddressAdapter.ViewHolder>() {

    private val addressList = ArrayList<OddJobOrderDetailsBean.AddressResponse>()

    /**
     * Reading this before setItemClickListener assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (address: OddJobOrderDetailsBean.AddressResponse) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddJobAddressAdapter.ViewHolder {
        val binding: ItemAddressBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_address, parent, false)
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = addressList[position]
        val binding = DataBindingUtil.getBinding<ItemAddressBinding>(holder.itemView)
        binding?.textView?.text = item.address

        // The listener captures the bound item rather than its position, so the callback gets the
        // address the row showed when it was last bound.
        holder.itemView?.click({
            dispatchItemClick(item, it)
        })
    }

    private fun dispatchItemClick(address: OddJobOrderDetailsBean.AddressResponse, v: View) {
        itemClickListener.invoke(address)
    }

    /**
     * Clears and refills the adapter's own list, so later adds or removals on the caller's list do
     * not reach it.
     */
    fun setData(dataList: java.util.ArrayList<OddJobOrderDetailsBean.AddressResponse>) {
        addressList.clear()
        addressList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (address: OddJobOrderDetailsBean.AddressResponse) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
