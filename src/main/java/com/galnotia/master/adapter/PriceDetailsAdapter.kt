/*
 * Lists the price lines of an order. Each row shows an amount detail's remark on the left and its
 * amount with a unit suffix on the right. setDetails replaces all rows and redraws them.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.OrderDetailsBean
import com.galnotia.master.databinding.ItemPriceDetailsBinding
import com.galnotia.master.utils.NumberUtils

class PriceDetailsAdapter(private val context: Context) : RecyclerView.Adapter<PriceDetailsAdapter.ViewHolder>() {

    private val details: ArrayList<OrderDetailsBean.AmountDetail> = ArrayList()

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DataBindingUtil.inflate<ItemPriceDetailsBinding>(
                LayoutInflater.from(context),
                R.layout.item_price_details,
                parent,
                false
        ).root
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = details[position]
        val binding: ItemPriceDetailsBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.leftText?.text = bean.remark
        // The amount is converted to a Double and passed through NumberUtils.toIntIfWhole. The
        // suffix is appended to that result's toString.
        binding?.rightText?.text = NumberUtils.toIntIfWhole(bean.orderAmount.toDouble()).toString() + "元"
    }

    /**
     * Accepts any List and copies its items into the adapter's own list, so the caller may reuse
     * or change its list afterwards.
     */
    fun setDetails(dataList: List<OrderDetailsBean.AmountDetail>) {
        details.clear()
        details.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
