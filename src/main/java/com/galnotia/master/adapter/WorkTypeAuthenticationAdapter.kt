/*
 * Lists employment types for work-type authentication and highlights the row at selectedPosition
 * with a different background, text color and a check icon. selectedPosition starts at -1, which
 * matches no row, so nothing is highlighted at first. setSelectedPosition only stores the index,
 * and the highlight moves on the next bind. Clicks report the row position to the listener given
 * to setItemClickListener, which must be set before a tap.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ItemWorkTypeAuthenticationBinding

/**
 * 工种认证的用工类型适配器
 */
class WorkTypeAuthenticationAdapter(private val context: Context) :
    RecyclerView.Adapter<WorkTypeAuthenticationAdapter.ViewHolder>() {

    private var employmentTypes = ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>()
    private var selectedPosition = -1   // 被选中的位置
    private lateinit var itemClickListener: (position: Int) -> Unit

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = employmentTypes[position]
        val binding =
            DataBindingUtil.getBinding<ItemWorkTypeAuthenticationBinding>(holder.itemView)
        binding?.tvName?.text = response.name          // 名称
        // Both branches set the background, text color and icon visibility, so a recycled row
        // never keeps another row's selected look.
        if (position == selectedPosition) {         // 设置选中图片
            binding?.rlItem?.run {
                setBackgroundResource(R.drawable.shape_4398ed_6)
            }
            binding?.tvName?.setTextColor(context.resources.getColor(R.color.color_1EBB8E))
            binding?.ivSelected?.visibility = View.VISIBLE
        } else {        // 没有选中，则设置其他文字样式
            binding?.rlItem?.run {
                setBackgroundResource(R.drawable.shape_not_select_worker_type)
            }
            binding?.tvName?.setTextColor(context.resources.getColor(R.color.black3))
            binding?.ivSelected?.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // Only the clicked index is passed on; the adapter does not update selectedPosition
            // itself.
            itemClickListener(position)
        }
    }

    // 重新设置用工类型
    fun setEmploymentTypes(dataList: List<WorkTypeCacheBean.EmploymentTypeResponse>) {
        // selectedPosition is kept, so the same index stays highlighted in the new list.
        employmentTypes.clear()
        employmentTypes.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWorkTypeAuthenticationBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_work_type_authentication, parent, false
            )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return employmentTypes.size
    }

    // 点击事件
    fun setItemClickListener(listener: (position: Int) -> Unit) {
        this.itemClickListener = listener
    }
}
