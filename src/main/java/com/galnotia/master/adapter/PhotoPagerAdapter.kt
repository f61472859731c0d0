/*
 * Feeds a pager-style list of photos, one item per URL. Each bound row loads its URL with Glide
 * into the row's photoView. setPhotos replaces the whole URL list and redraws every page.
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
import com.galnotia.master.databinding.ItemBigPhotoBinding
import com.bumptech.glide.Glide

class PhotoPagerAdapter(private val context: Context) : RecyclerView.Adapter<PhotoPagerAdapter.ViewHolder>() {

    private val photos: ArrayList<String> = ArrayList()
    private var position = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DataBindingUtil.inflate<ItemBigPhotoBinding>(
                LayoutInflater.from(context),
                R.layout.item_big_photo,
                parent,
                false
        ).root
        return ViewHolder(rootView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = photos[position]
        // getBinding returns the binding that inflate attached in onCreateViewHolder; the !! below
        // relies on every row being created there.
        val binding: ItemBigPhotoBinding? = DataBindingUtil.getBinding(holder.itemView)
        Glide.with(context)
                .load(url)
                .into(binding!!.photoView)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Copies the URLs, so later edits to the caller's list do not reach the pager until this is
     * called again.
     */
    fun setPhotos(list: ArrayList<String>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
