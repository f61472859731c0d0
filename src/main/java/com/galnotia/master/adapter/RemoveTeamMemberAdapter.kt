/*
 * Lists team members on a removal screen, lets the user tick several of them, and highlights the
 * search keyword inside each name and phone number. setMembers supplies the rows and the keyword
 * together. selectedIds is kept separately and holds member ids, so ticks persist across searches.
 * Every tap toggles one id and hands that same live list to the listener given to
 * setRemoveMemberListener. The listener must be set before the first tap because the field is
 * lateinit.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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

class RemoveTeamMemberAdapter(private val context: Context) : RecyclerView.Adapter<RemoveTeamMemberAdapter.ViewHolder>() {

    private val members: ArrayList<MyTeamBean.MasterTeamInfoDetail> = ArrayList()
    /**
     * Holds member ids rather than positions, so a tick stays with its member when the list is
     * filtered; setMembers never clears it.
     */
    private val selectedIds: ArrayList<Int> = ArrayList()
    private lateinit var removeMemberListener: (ArrayList<Int>) -> Unit
    private var keyword = ""

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = DataBindingUtil.inflate<ItemRemoveTeamMemberBinding>(
                LayoutInflater.from(context),
                R.layout.item_remove_team_member,
                parent,
                false
        ).root
        return ViewHolder(rootView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = members[position]
        val binding: ItemRemoveTeamMemberBinding? = DataBindingUtil.getBinding(holder.itemView)
        // The tick icon is recomputed on every bind because rows are recycled and would otherwise
        // keep another member's state.
        if (selectedIds.contains(bean.id)) {
            binding?.checkView?.setImageResource(R.mipmap.ic_selected)
        } else {
            binding?.checkView?.setImageResource(R.mipmap.ic_check)
        }
        // Members without an avatar get the bundled default head image; both cases are cropped to
        // a circle.
        Glide.with(context)
                .load(if (bean.avatar.isNullOrEmpty()) R.mipmap.ic_default_head else bean.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding!!.avatarView)
        // Highlight the part of the name that matches the keyword
        val masterName = bean.masterName
        // Only the first occurrence is coloured: keyword "ab" in "abab" gives start 0, end 2. An
        // empty keyword matches at 0 with end 0, giving a zero-length span, so the name shows
        // uncoloured.
        if (masterName.contains(keyword)) {
            val start = masterName.indexOf(keyword)
            val end = start + keyword.length
            val span = SpannableString(masterName)
            val colorSpan = ForegroundColorSpan(binding.nameText!!.context.resources.getColor(R.color.colorPrimary))
            span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.nameText?.text = span
        } else {
            binding.nameText?.text = masterName
        }
        // Only the role value TEMP_LEADER shows the leader badge.
        if (bean.role == "TEMP_LEADER") {
            binding.leaderText.visibility = View.VISIBLE
        } else {
            binding.leaderText.visibility = View.GONE
        }
        val phoneNum = bean.phoneNum
        if (phoneNum.contains(keyword)) {
            val start = phoneNum.indexOf(keyword)
            val end = start + keyword.length
            val span = SpannableString(phoneNum)
            val colorSpan = ForegroundColorSpan(binding.phoneText!!.context.resources.getColor(R.color.colorPrimary))
            span.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.phoneText?.text = span
        } else {
            binding.phoneText?.text = phoneNum
        }
        holder.itemView.setOnClickListener {
            // In Kotlin, remove here takes the element, so it drops the id value rather than an
            // index. The icon is changed directly without notifying the adapter, so only this row
            // redraws.
            if (selectedIds.contains(bean.id)) {
                selectedIds.remove(bean.id)
                binding.checkView?.setImageResource(R.mipmap.ic_check)
            } else {
                selectedIds.add(bean.id)
                binding.checkView?.setImageResource(R.mipmap.ic_selected)
            }
            // The listener receives the adapter's own list, not a copy, so it also sees later
            // toggles.
            removeMemberListener(selectedIds)
        }
    }

    fun setMembers(dataList: ArrayList<MyTeamBean.MasterTeamInfoDetail>, matchStr: String) {
        keyword = matchStr
        members.clear()
        members.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns the live list, so changes made through it alter which rows show as ticked on the
     * next bind.
     */
    fun getSelectedIds(): ArrayList<Int> {
        return selectedIds
    }

    fun setRemoveMemberListener(listener: (ArrayList<Int>) -> Unit) {
        removeMemberListener = listener
    }
}
