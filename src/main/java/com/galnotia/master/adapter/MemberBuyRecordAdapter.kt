/*
 * Shows membership purchase notices as a seemingly endless list that cycles through a loaded set
 * of records. setDatas replaces the records and refreshes. getItemCount then reports
 * Int.MAX_VALUE, and onBindViewHolder folds each adapter position back into the record list with a
 * modulo. Each avatar is loaded through Glide with a circular crop.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MemberBuyRecodBean
import com.galnotia.master.databinding.ItemMemberBuyRecordBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MemberBuyRecordAdapter(private val context: Context) : RecyclerView.Adapter<MemberBuyRecordAdapter.ViewHolder>() {

    inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

    private val datas = ArrayList<MemberBuyRecodBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemMemberBuyRecordBinding>(
                LayoutInflater.from(context),
                R.layout.item_member_buy_record,
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Wraps around: with 3 records, position 7 gives 7 % 3 = 1. This line never runs while
        // datas is empty, because getItemCount returns 0 then.
        val index = position % datas.size
        val data = datas[index]
        val binding = DataBindingUtil.getBinding<ItemMemberBuyRecordBinding>(holder.itemView)
        // A missing or empty avatar URL falls back to the bundled default avatar drawable, which
        // Glide loads with the same circular crop.
        val placeholder = if (data.avatar.isNullOrEmpty()) R.drawable.ic_default_avatar else data.avatar
        Glide.with(context).load(placeholder).apply(
            RequestOptions.bitmapTransform(CircleCrop())
        ).into(binding?.icon!!)
        binding?.label?.text = "用户${data.phone}刚刚购买了会员"

    }


    // Endless scrolling list; nothing to show while there is no data
    override fun getItemCount(): Int {
       return if (datas.isEmpty()) 0 else Int.MAX_VALUE
    }
    /**
     * Copies the given records into datas, so later changes to the caller's list do not show here
     * until setDatas is called again.
     */
    fun setDatas(dataList: ArrayList<MemberBuyRecodBean>) {
        datas.clear()
        datas.addAll(dataList)
        notifyDataSetChanged()
    }
}
