/*
 * Renders four fixed order-status shortcuts, each an icon over a label, and passes the tapped
 * index to a listener set through setListener. onCreateViewHolder inflates with data binding,
 * which lets onBindViewHolder recover the binding from holder.itemView. It then fills the icon and
 * label from the two arrays at the same position.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemMeMyOrderBinding

class MeMyOrderAdapter(private val context: Context) : RecyclerView.Adapter<MeMyOrderAdapter.ViewHolder>() {

    /**
     * Index-aligned with iconResIds; getItemCount follows this array, so adding a label without an
     * icon fails in onBindViewHolder.
     */
    private val labels = arrayOf("进行中", "待支付", "已完成", "已取消")
    private val iconResIds = arrayOf(R.drawable.ic_me_order_inprogress,R.drawable.ic_me_order_unpaid,R.drawable.ic_me_order_completed,R.drawable.ic_me_order_cancelled)
    private var listener: OnItemClickListener? = null

    class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeMyOrderAdapter.ViewHolder {
        return ViewHolder(DataBindingUtil.inflate<ItemMeMyOrderBinding>(LayoutInflater.from(context), R.layout.item_me_my_order,parent,false).root)
    }

    override fun onBindViewHolder(holder: MeMyOrderAdapter.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemMeMyOrderBinding>(holder.itemView)
        binding?.icon?.setImageResource(iconResIds[position])
        binding?.label?.text = labels[position]
        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time; with no listener set the tap is ignored.
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount() = labels.size

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
