/*
 * Shows a fixed set of four entries, each an icon and a title paired by index. Taps are reported
 * by position to a listener registered through setListener.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemMeCommonUseServiceBinding

class MeCommonUseServiceAdapter(private val context: Context) : RecyclerView.Adapter<MeCommonUseServiceAdapter.ViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * titles and icons are matched by index, and getItemCount uses titles.size, so both arrays
     * must keep the same length and order.
     */
    private val titles = arrayOf("系统派单", "我的积分", "我的钱包", "消息")
    private val icons = arrayOf(R.drawable.system_assignment, R.drawable.my_integral,
            R.drawable.me_wallet, R.drawable.news)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemMeCommonUseServiceBinding>(holder.itemView)
        binding?.icon?.setImageResource(icons[position])
        binding?.title?.text = titles[position]
        // The listener is read at click time, so one set after binding still receives clicks; if
        // none is set, the tap is ignored. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMeCommonUseServiceBinding>(LayoutInflater.from(context), R.layout.item_me_common_use_service, parent, false)
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
