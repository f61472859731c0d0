/*
 * Shows a fixed set of two actions, each with an icon and a label, and reports a tap by its
 * position to a listener. init fills labels and icons in the same order, so index i of one pairs
 * with index i of the other. The position passed to the listener therefore identifies the action.
 * The host must set the listener before any row is tapped.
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
import com.galnotia.master.databinding.ItemChatMoreDoBinding

class ChatMoreDoAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatMoreDoAdapter.ViewHolder>() {

    private val labels = ArrayList<String>()
    private val icons = ArrayList<Int>()
    private lateinit var itemClickListener: (Int) -> Unit

    private var selectedIndex = -1


    /**
     * Both lists must keep the same length and order. getItemCount reads labels only, so a label
     * without a matching icon would make icons[position] throw during binding.
     */
    init {
        labels.add("相册")
        labels.add("相机")
        icons.add(R.drawable.ic_huohuolouyu)
        icons.add(R.drawable.ic_camera_black)
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = labels.size

    private fun onItemClick(position: Int, view: View) {
        itemClickListener(position)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemChatMoreDoBinding>(holder.itemView)

        binding?.a?.setImageResource(icons[position])
        binding?.b?.text = labels[position]

        // The lambda captures the bound position, which stays correct here because the list never
        // changes after init.
        holder.itemView.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemChatMoreDoBinding>(
            LayoutInflater.from(context),
            R.layout.item_chat_more_do,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
