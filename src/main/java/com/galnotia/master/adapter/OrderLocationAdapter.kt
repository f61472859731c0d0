/*
 * Lists the addresses of an order, one text row each, and reports the tapped row by its index.
 * setAddresses replaces the list and redraws all rows. setSelectNavigationListener must be called
 * before any tap, since the listener is lateinit and reading it earlier throws.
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
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.databinding.ItemOrderLocationBinding

/**
 * 工单位置列表适配器
 */
class OrderLocationAdapter(private val context: Context) :
    RecyclerView.Adapter<OrderLocationAdapter.ViewHolder>() {

    private val addresses = ArrayList<MyOrderDetailsBean.Addres>()

    private lateinit var selectNavigationListener: (Int) -> Unit

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = addresses[position]
        val binding = DataBindingUtil.getBinding<ItemOrderLocationBinding>(holder.itemView)
        binding?.label?.text = item.address

        // The index passed on is the position at bind time; replacing the list rebinds every row,
        // so the indexes stay in step with addresses.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOrderLocationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_order_location, parent, false
        )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    fun setAddresses(dataList: List<MyOrderDetailsBean.Addres>) {
        addresses.clear()
        addresses.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setSelectNavigationListener(listener: (index: Int) -> Unit) {
        this.selectNavigationListener = listener
    }

    /**
     * 分发item点击事件
     */
    private fun onItemClick(position: Int, itemView: View) {
        // Only the index reaches the listener, not the address object itself.
        selectNavigationListener.invoke(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
