/*
 * Shows orders in a RecyclerView, one card each, with the work type, classification, first
 * address, amount, and either an accept button or an accepted label. Rows are inflated through
 * data binding and filled on bind, where codes become names using a work type list read from the
 * preference cache. Taps on a row or on its accept button reach the host as the row position. The
 * host fills the list with setOrders, then marks an order taken with updateButtons or drops it
 * with removeItem.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.OrderBean
import com.galnotia.master.databinding.ItemAcceptableOrderBinding
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.TimeUtils
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click

class AcceptableOrderAdapter(private val context: Context) : RecyclerView.Adapter<AcceptableOrderAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter: setOrders refills it, removeItem shortens it, and
     * updateButtons edits it in place.
     */
    private val orders = ArrayList<OrderBean>()

    /**
     * Both callbacks are lateinit, so their setters must run before any row or accept button is
     * tapped, or invoking them throws.
     */
    private lateinit var itemClickListener: ((Int) -> Unit)
    private lateinit var clickAcceptOrderListener: ((Int) -> Unit)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val acceptableOrderBean = orders[position]
        // A binding is found because onCreateViewHolder inflated the row through DataBindingUtil;
        // if none is found, every ?. call below does nothing.
        val binding = DataBindingUtil.getBinding<ItemAcceptableOrderBinding>(holder.itemView)

        val dictResponse = PreferenceCache.getInstance(context)
            .getWorkTypeList("workTypeCache")

        binding?.tvOrderType?.text = WorkTypeLookup.getWorkTypeName(acceptableOrderBean.orderType, dictResponse) + "订单"
        binding?.tvCreateTime?.text = acceptableOrderBean.createTime
        binding?.tvDistance?.text = acceptableOrderBean.distance

        // The employment type name comes first, then two spaces and the specification name only
        // when specification is non-empty, so names A and B give "A  B".
        var classification = ""
        classification += WorkTypeLookup.getEmploymentTypeName(acceptableOrderBean.orderType, acceptableOrderBean.employmentType, dictResponse)
        if (!acceptableOrderBean.specification.isNullOrEmpty()) {
            classification += "  " + WorkTypeLookup.getSpecificationName(acceptableOrderBean.orderType, acceptableOrderBean.employmentType, acceptableOrderBean.specification, dictResponse)
        }
        binding?.tvClassification?.text = classification
        val address = acceptableOrderBean.address

// 安全判空操作
        if (address != null && address.isNotEmpty()) {
            binding?.llExtra?.visibility = View.GONE
            binding?.llAddress?.visibility = View.VISIBLE
            binding?.tvAddress?.text = address[0].address
        } else {
            binding?.llExtra?.visibility = View.GONE
            binding?.llAddress?.visibility = View.GONE
        }

        binding?.tvAmount?.text = "￥" + NumberUtils.toIntIfWhole(acceptableOrderBean.orderAmount.toDouble())
        val currentTime = System.currentTimeMillis()
        // String 转 Long
        val createTimeStr = acceptableOrderBean.createTime
        val createTime = TimeUtils.getTimeFromDateString(createTimeStr)
        val timeDifference = currentTime - createTime

        // 格式化时间差
        val formattedTime = TimeUtils.getDurationString(timeDifference)
        // Only status "CREATED" shows the accept button; every other value, including the
        // "ORDER_ACCEPTED" set by updateButtons, shows the accepted label.
        if(acceptableOrderBean.orderStatus == "CREATED"){
            binding?.tvAccept?.visibility = View.VISIBLE
            binding?.tvAccepted?.visibility = View.GONE
        }else{
            binding?.tvAccept?.visibility = View.GONE
            binding?.tvAccepted?.visibility = View.VISIBLE
        }

        // Both callbacks get the position captured at this bind, which is why removeItem rebinds
        // the rows after a removal.
        holder.itemView.click({
            itemClickListener.invoke(position)
        })

        binding?.tvAccept?.click({
            clickAcceptOrderListener.invoke(position)
        })

    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAcceptableOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_acceptable_order,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * With five orders, removing position 1 notifies a removal at 1 and then a change of 3 rows
     * from 1, since four remain and 4 - 1 = 3.
     */
    fun removeItem(position: Int) {
        orders.removeAt(position)
        notifyItemRemoved(position)
        // 刷新后续条目，使其点击回调中的位置保持正确
        notifyItemRangeChanged(position, orders.size - position)
    }

    fun setOrders(dataList: ArrayList<OrderBean>) {
        orders.clear()
        orders.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * This changes the views and marks the order as taken in orders, so a later rebind keeps the
     * label.
     */
    fun updateButtons(position: Int, viewHolder: ViewHolder) {
        val binding = DataBindingUtil.getBinding<ItemAcceptableOrderBinding>(viewHolder.itemView)
        orders[position].orderStatus = "ORDER_ACCEPTED"

        binding?.tvAccept?.visibility = View.GONE
        binding?.tvAccepted?.visibility = View.VISIBLE
    }

    fun setOnAcceptOrderClickListener(listener: (Int) -> Unit) {
        clickAcceptOrderListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

}
