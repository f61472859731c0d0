/*
 * Lists wallet income and expense records, showing each record's description, creation time and a
 * signed amount whose text color depends on its sign. setRecords replaces the list and
 * appendRecords extends it. Both return early on an empty input, so the rows already shown stay.
 * Every accepted change redraws the whole list.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.IncomeAndExpensesDetailsBean
import com.galnotia.master.databinding.ItemWalletDetailsBinding
import kotlin.math.abs

class WalletDetailsListAdapter(private val context: Context) :
    RecyclerView.Adapter<WalletDetailsListAdapter.ViewHolder>() {

    private var records = ArrayList<IncomeAndExpensesDetailsBean.Record>()

    // 设置数据
    fun setRecords(dataList: List<IncomeAndExpensesDetailsBean.Record>) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        records.clear()
        records.addAll(dataList)
        notifyDataSetChanged()
    }

    // 添加更多记录
    fun appendRecords(dataList: List<IncomeAndExpensesDetailsBean.Record>) {
        if (dataList.isNullOrEmpty()) {
            return
        }
        records.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWalletDetailsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_wallet_details,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * RequiresApi M matches Context.getColor(int), which was added in API 23.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = records[position]
        val binding = DataBindingUtil.getBinding<ItemWalletDetailsBinding>(holder.itemView)
        binding?.tvDescription?.text = record.description                     // 描述信息
        binding?.tvCreateTime?.text = record.createTime                      // 创建时间

        // 设置金额显示
        val count = record.transactionAmount.toFloat()
        // Only amounts above zero get a plus sign and color_1EBB8E. For example, 30 shows as
        // "+￥30.0" and -12.5 as "-￥12.5". Zero falls into the else branch and shows as "-￥0.0".
        if (count > 0) {
            binding?.tvAmount?.setTextColor(context.getColor(R.color.color_1EBB8E))
            binding?.tvAmount?.text = "+￥$count"
        } else {
            binding?.tvAmount?.setTextColor(context.getColor(R.color.color_363A44))
            binding?.tvAmount?.text = "-￥${abs(count)}"
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }
}
