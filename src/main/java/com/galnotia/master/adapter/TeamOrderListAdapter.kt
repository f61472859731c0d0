/*
 * Shows team orders in a RecyclerView by turning each record's status code, work type, employment
 * type, specification and addresses into text on a data-bound row. The work type cache is read
 * from preferences once, when the adapter is built, and every bind uses it to look up names.
 * setRecords replaces the records and appendRecords extends them, and both redraw the whole list.
 * Row clicks go to the lateinit listener, so setItemClickListener must be called before any row is
 * tapped.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.TeamOrderBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ItemPersonalOrderBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup

/**
 * 班组订单列表的适配器
 */
class TeamOrderListAdapter(private val context: Context) :
    RecyclerView.Adapter<TeamOrderListAdapter.ViewHolder>() {

    /**
     * Loaded once under the key "workTypeCache" and shared by all three name lookups in
     * onBindViewHolder.
     */
    private var workTypeCache: ArrayList<WorkTypeCacheBean> =
        PreferenceCache.getInstance(context).getWorkTypeList("workTypeCache")
    private var records = ArrayList<TeamOrderBean.Record>()
    private lateinit var itemClickListener: (position: Int) -> Unit

    /**
     * 向Adapter中添加更多的记录
     */
    fun appendRecords(list: ArrayList<TeamOrderBean.Record>) {
        records.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        val binding = DataBindingUtil.getBinding<ItemPersonalOrderBinding>(holder.itemView)
        // A status outside these six codes leaves statusText unchanged.
        when (record.orderStatus) {
            "CREATED" -> binding?.statusText?.text = "待接单"   // 已创建 -> 待接单
            "DEPARTED" -> binding?.statusText?.text = "已出发"
            "ORDER_ACCEPTED" -> binding?.statusText?.text = "已接单"
            "SERVICE_STARTED" -> binding?.statusText?.text = "开始服务"
            "SERVICE_COMPLETED" -> binding?.statusText?.text = "服务完成"
            "CANCELLED" -> binding?.statusText?.text = "已取消"
        }
        // 拼接订单名字
        binding?.orderTypeText?.text =
            WorkTypeLookup.getWorkTypeName(record.orderType, workTypeCache) + "订单"
        binding?.createTimeText?.text = record.createTime        // 订单日期
        // 拼出用工类型和规格信息
        var mainEmploymentWorkTypeSpecification = ""
        mainEmploymentWorkTypeSpecification +=
            WorkTypeLookup.getEmploymentTypeName(
                record.orderType,
                record.employmentType,
                workTypeCache
            )
        // With a specification, the names join with two spaces, as "employment  specification";
        // with a null or empty specification, only the employment type name is shown.
        if (!record.specification.isNullOrEmpty()) {
            mainEmploymentWorkTypeSpecification +=
                ("  " +
                        WorkTypeLookup.getSpecificationName(
                            record.orderType,
                            record.employmentType,
                            record.specification,
                            workTypeCache
                        ))
        }
        binding?.specificationText?.text = mainEmploymentWorkTypeSpecification

        // 最多显示两个地址，如果只有一个地址，则隐藏第一个地址栏，只在第二栏显示该地址
        val address = record.address
        if (!address.isNullOrEmpty()) {
            // Three or more addresses still show only the first two.
            if (address.size >= 2) {
                binding?.layout?.visibility = View.VISIBLE
                binding?.address1Text?.text = address[0].address
                binding?.address2Text?.text = address[1].address
            } else {
                // A single address is shown in the second text view, and the first row's layout is
                // hidden.
                binding?.layout?.visibility = View.GONE
                binding?.address2Text?.text = address[0].address
            }
        } else {
            binding?.layout?.visibility = View.GONE
            binding?.address1Text?.text = ""
            binding?.address2Text?.text = ""
        }

        holder.itemView.setOnClickListener {
            // The position captured at bind time is the index into records that the listener
            // receives.
            itemClickListener(position)
        }
    }

    // 设置数据
    fun setRecords(list: ArrayList<TeamOrderBean.Record>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPersonalOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_personal_order, parent, false
        )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    // 点击事件
    fun setItemClickListener(listener: (position: Int) -> Unit) {
        this.itemClickListener = listener
    }
}
