/*
 * Shows order photos from a list of image URLs, each loaded by Glide with rounded corners, and
 * reports a tap together with the full list. setPictures replaces the list and redraws all rows.
 * setItemClickListener must be called before the first tap, because the listener is lateinit.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemOrderDetailsPictureBinding
import com.galnotia.master.utils.click
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 订单详情页面 - 订单详情图片
 */
class OrderDetailsPictureAdapter(private val context: Context): RecyclerView.Adapter<OrderDetailsPictureAdapter.ViewHolder>() {

    private lateinit var itemClickListener: (Int, ArrayList<String>) -> Unit

    private val pictures = ArrayList<String>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = pictures[position]
        val binding = DataBindingUtil.getBinding<ItemOrderDetailsPictureBinding>(holder.itemView)
        // The corner radius is a dimension resource in pixels, truncated to an Int for
        // RoundedCorners.
        val radiuPx = context.resources.getDimension(R.dimen.qb_px_4)
        // binding!! holds because every holder comes from onCreateViewHolder, which inflates the
        // row through DataBindingUtil.
        Glide.with(context).load(item).apply(RequestOptions().transform(RoundedCorners(radiuPx.toInt()))).into(binding!!.picture)
        // item 点击事件
        holder.itemView.click({
            onItemClick(position, it)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOrderDetailsPictureBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_order_details_picture,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return pictures.size;
    }

    fun setPictures(dataList: List<String>) {
        pictures.clear()
        pictures.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * 分发item点击事件
     */
    private fun onItemClick(position: Int, itemView: View) {
        // The adapter's own list is passed, not a copy, so the listener holds the same instance
        // that setPictures later clears and refills.
        itemClickListener.invoke(position, pictures)
    }

    fun setItemClickListener(listener: (Int, ArrayList<String>) -> Unit) {
        this.itemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
