/*
 * Shows a fixed four-entry list of icon-and-label rows and reports taps by position to one
 * optional listener. The row content is compiled in: labels and iconResIds are read at the same
 * index. onCreateViewHolder inflates through data binding so that onBindViewHolder can fetch the
 * binding back from the item view.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemMeMoreServiceBinding

class MeMoreServiceAdapter(private val context: Context): RecyclerView.Adapter<MeMoreServiceAdapter.ViewHolder> (){
    /**
     * Paired with iconResIds by index; getItemCount uses this size, so both arrays must keep the
     * same length.
     */
    private val labels = arrayOf("工种", "团队管理","客服中心", "设置")
    private val iconResIds = arrayOf(R.drawable.ic_me_icon_gz,R.drawable.ic_me_icon_team,R.drawable.ic_me_icon_service,R.drawable.ic_me_icon_set)
    private var listener: OnItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate<ItemMeMoreServiceBinding>(LayoutInflater.from(context), R.layout.item_me_more_service,parent,false).root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemMeMoreServiceBinding>(holder.itemView)
        binding?.icon?.setImageResource(iconResIds[position])
        binding?.title?.text = labels[position]
        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time; a null listener makes taps do nothing.
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount() = labels.size

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
