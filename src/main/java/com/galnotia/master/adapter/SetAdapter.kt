/*
 * Shows a list of strings as rows inflated from item_set, one text per row, and passes a tapped
 * row's position to the listener given through setItemClickListener. setData replaces the whole
 * list and redraws every row. The listener must be set before the first tap, because the lateinit
 * field throws when it is read unset.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemSetBinding

class SetAdapter(
    private val context: Context
) : RecyclerView.Adapter<SetAdapter.ViewHolder>() {

    private var items: ArrayList<String> = ArrayList()

    private lateinit var itemClickListener: (position: Int) -> Unit

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        /**
         * Reads back the binding that DataBindingUtil.inflate attached to this root view in
         * onCreateViewHolder.
         */
        val dataBinding = DataBindingUtil.getBinding<ItemSetBinding>(holder.itemView)
        dataBinding?.setText?.text = item
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound and reaches the listener unchanged.
            itemClickListener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding: ItemSetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_set,
            parent, false
        )
        return ViewHolder(dataBinding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(listener: (position: Int) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list do not show
     * until setData is called again.
     */
    fun setData(dataList: List<String>) {
        items?.clear()
        items?.addAll(dataList)
        notifyDataSetChanged()
    }
}
