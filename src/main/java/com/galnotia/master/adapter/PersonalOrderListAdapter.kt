/*
 * Shows a scrolling list of order records, one row per record, from a list the caller replaces or
 * extends. Each row shows the record's status, type, employment type, specification and addresses.
 * Type codes become names through WorkTypeLookup, using a work-type list read from PreferenceCache
 * once, when the adapter is built. A row click passes the bound position to the listener given to
 * setItemClickListener. That listener must be set before the first click because the field is
 * lateinit.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.PersonalOrderBean
import com.galnotia.master.databinding.ItemPersonalOrderBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup

class PersonalOrderListAdapter(private val context: Context) : RecyclerView.Adapter<PersonalOrderListAdapter.ViewHolder>() {

    private lateinit var itemClickListener: (position: Int) -> Unit
    private val records: ArrayList<PersonalOrderBean.Record> = ArrayList()
    /**
     * Read once at construction; every bind after that reuses this same value.
     */
    private val workTypeCaches = PreferenceCache.getInstance(context).getWorkTypeList("workTypeCache")

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DataBindingUtil.inflate<ItemPersonalOrderBinding>(
                LayoutInflater.from(context),
                R.layout.item_personal_order,
                parent,
                false
        ).root
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = records[position]
        val binding: ItemPersonalOrderBinding? = DataBindingUtil.getBinding(holder.itemView)
        // A status outside these six leaves the label untouched, so a recycled row keeps whatever
        // text it showed for its previous record.
        when (bean.orderStatus) {
            "CREATED" -> binding?.statusText?.text = "待接单"
            "ORDER_ACCEPTED" -> binding?.statusText?.text = "已接单"
            "DEPARTED" -> binding?.statusText?.text = "已出发"
            "SERVICE_STARTED" -> binding?.statusText?.text = "开始服务"
            "SERVICE_COMPLETED" -> binding?.statusText?.text = "服务完成"
            "CANCELLED" -> binding?.statusText?.text = "已取消"
        }
        binding?.orderTypeText?.text = WorkTypeLookup.getWorkTypeName(bean.orderType, workTypeCaches) + "订单"
        binding?.createTimeText?.text = bean.createTime
        // Starts from the employment type name; the specification name is added after two spaces
        // only when the record's specification is non-empty.
        var specification = "" + WorkTypeLookup.getEmploymentTypeName(bean.orderType, bean.employmentType, workTypeCaches)
        if (!bean.specification.isNullOrEmpty()) {
            specification += "  " + WorkTypeLookup.getSpecificationName(bean.orderType, bean.employmentType, bean.specification!!, workTypeCaches)
        }
        binding?.specificationText?.text = specification
        val addresses = bean.address
        // Two or more addresses show the extra layout with the first two entries, and any beyond
        // the second are not shown. Exactly one address hides the layout and puts that address in
        // address2Text. Null or empty hides the layout and blanks both fields.
        if (!addresses.isNullOrEmpty()) {
            if (addresses.size >= 2) {
                binding?.layout?.visibility = View.VISIBLE
                binding?.address1Text?.text = addresses[0].address
                binding?.address2Text?.text = addresses[1].address
            } else {
                binding?.layout?.visibility = View.GONE
                binding?.address2Text?.text = addresses[0].address
            }
        } else {
            binding?.layout?.visibility = View.GONE
            binding?.address1Text?.text = ""
            binding?.address2Text?.text = ""
        }
        // The lambda captures the position passed to this bind; it does not read the row's
        // position at click time.
        holder.itemView.setOnClickListener {
            itemClickListener(position)
        }
    }

    /**
     * Copies the given items in place of the current ones, so later edits to the caller's list are
     * not seen until this is called again.
     */
    fun replaceRecords(list: ArrayList<PersonalOrderBean.Record>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adds to the end of the current items, but still redraws every row.
     */
    fun appendRecords(list: ArrayList<PersonalOrderBean.Record>) {
        records.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }
}
