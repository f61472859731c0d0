/*
 * Shows a team's members in a RecyclerView, each row with a circular avatar, name, phone number, a
 * role badge and a marker on the signed-in user's row. Callers replace the whole list through
 * setData, which also records a level value and rebinds every row. The signed-in user is read from
 * the preference cache once, when the adapter is built, and compared with each member's masterId
 * during binding.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MyTeamBean.MasterTeamInfoDetail
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ItemTeamMemberBinding
import com.galnotia.master.utils.PreferenceCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class MyTeamAdapter(
    private val context: Context,
) :
    RecyclerView.Adapter<MyTeamAdapter.ViewHolder>() {

    private val teamList = arrayListOf<MasterTeamInfoDetail>()
    /**
     * Read only at construction, so a user cached later is not seen here; a null result hides the
     * marker on every row.
     */
    private val userInfo = PreferenceCache.getInstance(context)
        .getObject("userInfo", UserInfoBean::class.java)

    private var teamLevel = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamAdapter.ViewHolder {
        val binding: ItemTeamMemberBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_team_member, parent, false)
        val view = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = teamList[position]
        val binding = DataBindingUtil.getBinding<ItemTeamMemberBinding>(holder.itemView)

        // A null or empty avatar loads the bundled default image, and either image is cropped to a
        // circle. The binding is present because onCreateViewHolder inflated the row through
        // DataBindingUtil.
        Glide
            .with(context)
            .load(if (item.avatar.isNullOrEmpty()) R.drawable.pic_defult else item.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding!!.avatarView)
        binding.nameView.text = item.masterName

        binding.phoneView.text = item.phoneNum

        // Rows are recycled, so every branch sets the badge's visibility; any other role hides a
        // badge left over from an earlier member.
        when (item.role) {
            "LEADER" -> {
                binding.roleView.visibility = View.VISIBLE
                binding.roleView.text = "队长"
                binding.roleView.setTextColor(context.resources.getColor(R.color.c_71208F))
                binding.roleView.background = context.resources.getDrawable(R.drawable.bg_ebd9ff_2)
            }

            "TEMP_LEADER" -> {
                binding.roleView.visibility = View.VISIBLE
                binding.roleView.text = "副队长"
                binding.roleView.setTextColor(context.resources.getColor(R.color.c_87BB70))
                binding.roleView.background = context.resources.getDrawable(R.drawable.bg_c_87bb70_2)
            }
            else -> binding.roleView.visibility = View.GONE
        }

        // The marker shows only when a cached user exists and its id equals this member's
        // masterId; every other path sets it GONE.
        val id = item.masterId
        if (userInfo != null) {
            if (id == userInfo.id) {
                binding.currentUserView.visibility = View.VISIBLE
            } else {
                binding.currentUserView.visibility = View.GONE
            }
        } else {
            binding.currentUserView.visibility = View.GONE
        }
    }

    /**
     * Replaces rather than appends: the list is cleared, refilled and fully rebound.
     */
    fun setData(dataList: java.util.ArrayList<MasterTeamInfoDetail>, level: Int) {
        teamLevel = level
        teamList.clear()
        teamList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return teamList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
