/*
 * Lists membership price plans and highlights the one at selectedPosition. The selected row gets
 * view type 0 and the selected-style layout, while all others get type 1 and the plain layout.
 * onBindViewHolder fills either binding with the same plan name, icon and amounts. A tap on an
 * unselected row notifies the caller's listener, moves selectedPosition and redraws the whole list
 * so the old and new rows swap layouts.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MemberReduceBean
import com.galnotia.master.databinding.ItemChoiceMemberPriceBinding
import com.galnotia.master.databinding.ItemChoiceMemberPriceSelectBinding
import com.galnotia.master.utils.NumberUtils

/**
 * 会员充值方式
 */
class MemberRechargeTypeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {

    }

    private val datas = ArrayList<MemberReduceBean>()

    /**
     * Index of the highlighted plan, starting at the first plan; it is readable from outside but
     * changed only by a tap in onBindViewHolder's click handler. setDatas does not reset it, so a
     * replaced list keeps the highlight at the same index.
     */
    var selectedPosition = 0
        private set

    fun setDatas(dataList: List<MemberReduceBean>) {
        datas.clear()
        datas.addAll(dataList)
        notifyDataSetChanged()
    }


    /**
     * Must be set through setItemClickListener before the first tap on an unselected row, because
     * the lateinit field is read then.
     */
    private lateinit var itemClickListener: (position: Int) -> Unit

    fun setItemClickListener(listener: (Int) -> Unit) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Example: with selectedPosition 2, position 2 returns 0 and positions 0, 1 and 3 return 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (selectedPosition == position) 0
        else 1
    }

    inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class NotSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return SelectViewHolder(
                DataBindingUtil.inflate<ItemChoiceMemberPriceSelectBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_choice_member_price_select,
                    parent,
                    false
                ).root
            )
        } else {
            return NotSelectViewHolder(
                DataBindingUtil.inflate<ItemChoiceMemberPriceBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_choice_member_price,
                    parent,
                    false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = datas[position]
        // Branches on the holder's own view type rather than on selectedPosition, so the cast
        // matches the layout that onCreateViewHolder inflated for this holder.
        if (holder.itemViewType == 0) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
                    as ItemChoiceMemberPriceSelectBinding
            // Plan types other than the three matched strings leave the name and icon as the
            // layout or a previously bound row set them.
            when(bean.type){
                "MONTHLY"->{
                    binding.memberTypeText?.text = "月会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_vip))
                }
                "YEARLY"->{
                    binding.memberTypeText?.text = "年度会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_huang_svg))
                }
                "QUARTERLY"->{
                    binding.memberTypeText?.text = "季度会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_zuan_svg))
                }
            }
            // Each amount goes through NumberUtils.toIntIfWhole before formatting; sumAmount gets
            // a ￥ prefix and discountAmount a 元 suffix.
            binding.sumAmountText?.text = "￥${NumberUtils.toIntIfWhole(bean.sumAmount)}"
            binding.amountText?.text = NumberUtils.toIntIfWhole(bean.amount).toString()
            binding.discountText?.text = "${NumberUtils.toIntIfWhole(bean.discountAmount)}元"
        } else {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
                    as ItemChoiceMemberPriceBinding
            when(bean.type){
                "MONTHLY"->{
                    binding.memberTypeText?.text = "月会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_vip))
                }
                "YEARLY"->{
                    binding.memberTypeText?.text = "年度会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_huang_svg))
                }
                "QUARTERLY"->{
                    binding.memberTypeText?.text = "季度会员"
                    binding.memberIcon?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_zuan_svg))
                }
            }
            binding.sumAmountText?.text = "￥${NumberUtils.toIntIfWhole(bean.sumAmount)}"
            binding.amountText?.text = NumberUtils.toIntIfWhole(bean.amount).toString()
            binding.discountText?.text = "${NumberUtils.toIntIfWhole(bean.discountAmount)}元"
        }
        holder.itemView.setOnClickListener {
            // Tapping the already selected row does nothing; otherwise the listener runs first,
            // while selectedPosition still holds the old index.
            if (position != selectedPosition) {
                itemClickListener(position)
                selectedPosition = position
                // A full refresh is needed because both the old and new rows change view type, so
                // RecyclerView must bind them with holders of the other layout.
                notifyDataSetChanged()
            }
        }
    }
}
