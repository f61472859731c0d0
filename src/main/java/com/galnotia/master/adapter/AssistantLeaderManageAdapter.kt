/*
 * Shows team members in a RecyclerView, each row with a round avatar, a name and a phone number,
 * and passes taps on two row views to callbacks set by the host. The host sets both listeners,
 * then loads rows with setMemberList or setMembers. Each load replaces the whole list and stores a
 * selected member id. Every bind reads that id to decide which of the two views a row shows. The
 * callbacks receive the member's id and teamId, not the row position.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.databinding.ItemAssistantLeaderManageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class AssistantLeaderManageAdapter(private val context: Context) :
    RecyclerView.Adapter<AssistantLeaderManageAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: each load copies the caller's elements in with addAll, so later edits
     * to the passed list reach no row until the next load.
     */
    private val datas = ArrayList<MyTeamBean.MasterTeamInfoDetail>()
    /**
     * Read on every bind to set row visibility; any negative value, such as the starting -1, means
     * no member is selected.
     */
    private var selectedMemberId: Int = -1
    /**
     * Must be assigned through setAppointMemberListener before a tap on view a, since reading an
     * unassigned lateinit property throws.
     */
    private lateinit var appointMemberListener: (Int, Int) -> Unit
    private lateinit var removeMemberListener: (Int, Int) -> Unit

    fun setRemoveMemberListener(listener: (Int, Int) -> Unit) {
        removeMemberListener = listener
    }

    fun setAppointMemberListener(listener: (Int, Int) -> Unit) {
        appointMemberListener = listener
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because a new selected id can change
     * visibility even in rows whose member did not change.
     */
    fun setMemberList(memberList: ArrayList<MyTeamBean.MasterTeamInfoDetail>, selectedMemberId: Int) {
        this.selectedMemberId = selectedMemberId
        datas.clear()
        datas.addAll(memberList)
        notifyDataSetChanged()
    }

    /**
     * Same effect as setMemberList, but it takes any List, including a read-only one.
     */
    fun setMembers(datas: List<MyTeamBean.MasterTeamInfoDetail>, selectedMemberId: Int) {
        this.selectedMemberId = selectedMemberId
        this.datas.clear()
        this.datas.addAll(datas)
        this.notifyDataSetChanged()
    }

    /**
     * The view argument is not used; only the bound member's id and teamId reach the callback.
     */
    private fun onRemoveClick(memberBean: MyTeamBean.MasterTeamInfoDetail, view: View) {
        removeMemberListener(memberBean.id, memberBean.teamId)
    }

    private fun onAppointClick(memberBean: MyTeamBean.MasterTeamInfoDetail, view: View) {
        appointMemberListener(memberBean.id, memberBean.teamId)
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datas[position]
        // Fetches the binding that DataBindingUtil.inflate attached to this item view in
        // onCreateViewHolder, rather than inflating again.
        val binding = DataBindingUtil.getBinding<ItemAssistantLeaderManageBinding>(holder.itemView)

        // A null or empty avatar loads the default head drawable instead of a URL. The placeholder
        // shows while a remote image loads, and CircleCrop clips the result to a circle.
        Glide.with(context)
            .load(if (data.avatar.isNullOrEmpty()) R.drawable.pic_default_head else data.avatar)
            .placeholder(R.drawable.pic_default_head)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding?.b!!)
        binding?.d?.text = data.masterName
        binding?.e?.text = data.phoneNum
        // Without a selection only the appoint button shows; the selected member only gets the remove button
        if (selectedMemberId < 0) {
            binding?.c?.visibility = View.GONE
            binding?.a?.visibility = View.VISIBLE
        } else if (selectedMemberId == data.id) {
            binding?.c?.visibility = View.VISIBLE
            binding?.a?.visibility = View.GONE
        } else {
            binding?.c?.visibility = View.GONE
            binding?.a?.visibility = View.GONE
        }

        // Listeners are set again on every bind, so a recycled row always reports the member it
        // currently shows.
        binding?.c?.setOnClickListener { onRemoveClick(data, it) }
        binding?.a?.setOnClickListener { onAppointClick(data, it) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAssistantLeaderManageBinding>(
            LayoutInflater.from(context),
            R.layout.item_assistant_leader_manage,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
