/*
 * Shows team members as checkable rows and keeps the chosen masterIds in selectedIds, which other
 * code reads directly. A tap flips one id in place and swaps that row's icon without a redraw.
 * selectAll and clearSelection rewrite the whole set and rebind every row.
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
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.databinding.ItemRemoveTeamMemberBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class ChoiceTeamMemberAdapter (private val context: Context):RecyclerView.Adapter<ChoiceTeamMemberAdapter.ViewHolder>() {
    private val members = ArrayList<MyTeamBean.MasterTeamInfoDetail>()
    /**
     * Holds masterIds, not positions; a tap adds an id only when it is absent and selectAll clears
     * first, so each id appears once. setMembers leaves this list untouched, so ids of members no
     * longer shown stay selected.
     */
    val selectedIds = ArrayList<Int>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemRemoveTeamMemberBinding>(LayoutInflater.from(context), R.layout.item_remove_team_member, parent, false).root
        return ViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.members[position]
        val binding = DataBindingUtil.getBinding<ItemRemoveTeamMemberBinding>(holder.itemView)

        // The icon is chosen from selectedIds on every bind, so rows recycled after a scroll show
        // the right state.
        if (selectedIds.contains(item.masterId)) {
            binding?.checkView?.setImageResource(R.drawable.icon_b_ffb900)
        } else {
            // 未选中状态图标
            binding?.checkView?.setImageResource(2131165458)
        }

        Glide.with(this.context)
            .load(if (item.avatar.isNullOrEmpty()) R.drawable.icon_default_avatar else item.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding?.avatarView!!)

        binding?.nameText?.text = item.masterName
        binding?.phoneText?.text = item.phoneNum

        // The binding captured here belongs to this row's view, which lets the click change the
        // icon directly instead of rebinding the list.
        holder.itemView.setOnClickListener { onItemClick(this, item, binding)}
    }

    private fun onItemClick(adapter: ChoiceTeamMemberAdapter, item: MyTeamBean.MasterTeamInfoDetail, binding: ItemRemoveTeamMemberBinding?) {
        if (adapter.selectedIds.contains(item.masterId)) {
            adapter.selectedIds.remove(item.masterId)
            // 未选中状态图标
            binding?.checkView?.setImageResource(2131165458)
        } else {
            adapter.selectedIds.add(item.masterId)
            binding?.checkView?.setImageResource(R.drawable.icon_b_ffb900)
        }
    }

    override fun getItemCount(): Int {
        return this.members.size
    }

    fun setMembers(dataList: ArrayList<MyTeamBean.MasterTeamInfoDetail>) {
        members.clear()
        members.addAll(dataList);
        notifyDataSetChanged()
    }

    fun selectAll() {
        selectedIds.clear()
        for (item in members) {
            selectedIds.add(item.masterId)
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }
}
