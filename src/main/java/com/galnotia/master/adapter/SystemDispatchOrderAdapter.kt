/*
 * Shows dispatched orders as rows with type, time, distance, description, addresses and amount.
 * Names are looked up through WorkTypeLookup in a work-type list read from PreferenceCache once,
 * when the adapter is built. Taps on a row and on its agree and refuse buttons go to three
 * listeners, and each must be set before its first tap. updateStatus records a status text for
 * each order by order number, and onBindViewHolder reads it back so a rebound row keeps its
 * buttons hidden and its status shown. setData replaces the list and addData appends to it, and
 * both redraw every row.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.SystemDispatchOrderBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ItemSystemDispatchOrderBinding
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click

class SystemDispatchOrderAdapter(private val context: Context, ) : RecyclerView.Adapter<SystemDispatchOrderAdapter.ViewHolder>() {

    private var items: ArrayList<SystemDispatchOrderBean.Record> = ArrayList()
    /**
     * Read under the key "workTypeCache" only at construction, so later changes to that cache do
     * not reach this adapter.
     */
    private var workTypes: ArrayList<WorkTypeCacheBean> =
        PreferenceCache.getInstance(context).getWorkTypeList("workTypeCache")

    /**
     * The status shown for each order agreed to or refused on this screen, by order number, so a
     * row that is bound again keeps it.
     */
    private val statusTexts = HashMap<String, String>()

    private lateinit var itemClickListener: (position: Int) -> Unit

    private lateinit var clickAgreeOrderListener: (postion: Int) -> Unit

    private lateinit var clickRefuseOrderListener: (postion: Int) -> Unit

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val dataBinding = DataBindingUtil.getBinding<ItemSystemDispatchOrderBinding>(holder.itemView)

        dataBinding?.orderTypeText?.text = "${WorkTypeLookup.getWorkTypeName(item.orderType, workTypes)}订单"

        dataBinding?.createTimeText?.text = item.createTime
        dataBinding?.distanceText?.text = item.distance
        /**
         * The description is the employment type name. Two spaces and the specification name are
         * added only when a specification is present.
         */
        var desText = "${WorkTypeLookup.getEmploymentTypeName(item.orderType, item.employmentType, workTypes)}"
        if (!item.specification.isNullOrEmpty()) {
            desText = "$desText  ${WorkTypeLookup.getSpecificationName(item.orderType, item.employmentType, item.specification, workTypes)}"
        }
        dataBinding?.descriptionText?.text = desText
        if (!item.address.isNullOrEmpty()) {
            val dataArray = item.address
            // With two or more addresses, the first is the start and the second the end, and any
            // further addresses are not shown. With exactly one, the start line is hidden and that
            // single address shows as the end.
            if (dataArray?.size!! >= 2) {
                dataBinding?.startAddressLayout?.visibility = View.VISIBLE
                dataBinding?.startAddressText?.text = item.address?.get(0)?.address
                dataBinding?.endAddressText?.text = item.address?.get(1)?.address
            } else {
                dataBinding?.startAddressLayout?.visibility = View.GONE
                dataBinding?.endAddressText?.text = item.address?.get(0)?.address
            }
        } else {
            // Rows are recycled, so both address texts are cleared here to drop values left over
            // from another order.
            dataBinding?.startAddressLayout?.visibility = View.GONE
            dataBinding?.startAddressText?.text = ""
            dataBinding?.endAddressText?.text = ""
        }
        dataBinding?.amountText?.text = "￥${NumberUtils.toIntIfWhole(item.orderAmount)}"
        /**
         * No entry means the order has not been agreed to or refused on this screen, so the action
         * buttons show and the status stays hidden. Both visibilities are set on every bind
         * because recycled rows may carry the opposite state.
         */
        val statusText = statusTexts[item.orderNum]
        dataBinding?.actionLayout?.visibility = if (statusText == null) View.VISIBLE else View.GONE
        dataBinding?.statusText?.text = statusText
        dataBinding?.statusText?.visibility = if (statusText == null) View.GONE else View.VISIBLE
        /**
         * All three listeners receive the position captured at this bind.
         */
        holder.itemView.click({ itemClickListener(position) })
        dataBinding?.agreeButton?.click({ clickAgreeOrderListener(position) })
        dataBinding?.refuseButton?.click({ clickRefuseOrderListener(position) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding: ItemSystemDispatchOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_system_dispatch_order,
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
     * Changes this holder's views and keeps the status shown for its order, not the item data. A
     * type other than "agree" or "reject" still hides the actions and shows statusText as it was.
     */
    fun updateStatus(type: String, viewHolder: ViewHolder) {
        // Only this holder's views are changed here; other rows pick up the stored status when
        // they are next bound.
        val dataBinding = DataBindingUtil.getBinding<ItemSystemDispatchOrderBinding>(viewHolder.itemView)
        dataBinding?.actionLayout?.visibility = View.GONE

        if (type == "agree") {
            dataBinding?.statusText?.text = "已同意"
        } else if (type == "reject") {
            dataBinding?.statusText?.text = "已拒绝"
        }
        dataBinding?.statusText?.visibility = View.VISIBLE
        // Stores the status under the order number of the holder's current adapter position, so it
        // follows the order rather than the row. For any other type, the text already in the view
        // is what gets stored.
        statusTexts[items[viewHolder.adapterPosition].orderNum] = dataBinding?.statusText?.text.toString()
    }

    /**
     * statusTexts is not cleared, so an order number that appears again keeps its recorded status.
     */
    fun setData(list: ArrayList<SystemDispatchOrderBean.Record>) {
        items?.clear()
        items?.addAll(list)
        notifyDataSetChanged()
    }

    fun setAgreeListener(listener: (position: Int) -> Unit) {
        this.clickAgreeOrderListener = listener
    }

    fun setRefuseListener(listener: (position: Int) -> Unit) {
        this.clickRefuseOrderListener = listener
    }

    /**
     * Appends without clearing, and recorded statuses are kept for orders already shown.
     */
    fun addData(list: ArrayList<SystemDispatchOrderBean.Record>) {
        items?.addAll(list)
        notifyDataSetChanged()
    }


}
