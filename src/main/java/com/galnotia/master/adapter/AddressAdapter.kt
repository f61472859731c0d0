/*
 * Shows an order's addresses as a list of text rows and hands the tapped address object to a click
 * callback.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.OrderDetailsBean
import com.galnotia.master.databinding.ItemAddressBinding
import com.galnotia.master.utils.click

class AddressAdapter(private val context: Context) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    private val addresses = ArrayList<OrderDetailsBean.Addres>()

    /**
     * Lateinit, so setOnItemClickListener must be called before any row is tapped.
     */
    private lateinit var itemClickListener: ((OrderDetailsBean.Addres) -> Unit)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addres = addresses[position]
        val binding = DataBindingUtil.getBinding<ItemAddressBinding>(holder.itemView)
        binding?.textView?.text = addres.address
        // Passes the address object captured at bind rather than a position.
        holder.itemView?.click({
            itemClickListener.invoke(addres)
        })

    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAddressBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_address,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * Copies the items into the adapter's own list, so later adding to or removing from dataList
     * does not affect it, then redraws all rows.
     */
    fun setAddresses(dataList: ArrayList<OrderDetailsBean.Addres>) {
        addresses.clear()
        addresses.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (OrderDetailsBean.Addres) -> Unit) {
        itemClickListener = listener
    }
}
