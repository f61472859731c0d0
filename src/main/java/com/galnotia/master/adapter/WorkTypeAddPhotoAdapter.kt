/*
 * Manages the photo picker for work-type authentication: chosen photo URLs followed by an add
 * tile. photos starts with one empty-string placeholder for that tile, and addPhoto inserts each
 * URL just before it. After each insert or delete, canAddPhoto is recomputed. Together with
 * getItemCount's cap at maxCount, it decides whether the last visible row is the add tile or a
 * photo. Both listeners are lateinit and must be set before the add tile or a delete button is
 * tapped.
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
import com.galnotia.master.databinding.ItemAuthenticationAddPhotoBinding
import com.galnotia.master.utils.click
import com.bumptech.glide.Glide

/**
 * 工种认证的添加照片功能
 */
class WorkTypeAddPhotoAdapter(private val context: Context, private val maxCount: Int) :
    RecyclerView.Adapter<WorkTypeAddPhotoAdapter.ViewHolder>() {

    private var canAddPhoto = true
    private var photos = arrayListOf("")   // 图片地址
    private lateinit var deletePhotoListener: (url: String) -> Unit
    private lateinit var addPhotoListener: () -> Unit

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding =
            DataBindingUtil.getBinding<ItemAuthenticationAddPhotoBinding>(holder.itemView)
        // 如果可以添加图片，并且position正好处于最后一个位置，则显示添加图片的控件，而不显示图片
        if (canAddPhoto && position == photos.lastIndex) {
            binding?.llAddPhoto?.visibility = View.VISIBLE
            binding?.rlPhoto?.visibility = View.GONE
        } else { // 如果不可以添加图片，或者位置处于除了最后一个位置的其他位置，则正常显示图片
            binding?.llAddPhoto?.visibility = View.GONE
            binding?.rlPhoto?.visibility = View.VISIBLE
            // 使用glide载入图片
            binding?.ivPhoto?.run {
                Glide.with(this@WorkTypeAddPhotoAdapter.context).load(photos[position]).into(this)
            }
        }

        // 删除图片被点击时
        binding?.ivDelete?.run {
            click({ onDeleteClick(position) })
        }

        // 点击添加图片
        binding?.llAddPhoto?.run {
            click({ onAddClick() })
        }
    }

    // 删除图片
    private fun onDeleteClick(position: Int) {
        // The URL is taken out of the list and redrawn first, then passed to the delete listener.
        val url = photos.removeAt(position)
        // The size includes the placeholder, so adding stays on while fewer than maxCount photos remain.
        canAddPhoto = photos.size <= maxCount
        notifyDataSetChanged()

        deletePhotoListener(url)
    }

    // 添加图片
    private fun onAddClick() {
        addPhotoListener()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 动态创建view
        val binding: ItemAuthenticationAddPhotoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_authentication_add_photo,
            parent,
            false
        )

        return ViewHolder(binding.root)
    }

    // 显示的数量不超过最大数量
    override fun getItemCount(): Int {
        // With maxCount 3 and photos ["a","b","c",""], the size is 4, so three rows show. The
        // placeholder at index 3 is never bound.
        return if (photos.size <= maxCount) photos.size else maxCount
    }

    /**
     * 设置更多图片
     */
    fun addPhoto(url: String) {
        // Inserting at size - 1 keeps the placeholder last. For example, with maxCount 3,
        // ["a","b",""] becomes ["a","b","c",""], and canAddPhoto turns false because 4 > 3.
        photos.add(photos.size - 1, url)
        canAddPhoto = photos.size <= maxCount
        notifyDataSetChanged()
    }

    // 删除图片监听
    fun setDeletePhotoListener(listener: (uriPhoto: String) -> Unit) {
        deletePhotoListener = listener
    }

    // 点击添加图片
    fun setAddPhotoListener(listener: () -> Unit) {
        addPhotoListener = listener
    }
}
