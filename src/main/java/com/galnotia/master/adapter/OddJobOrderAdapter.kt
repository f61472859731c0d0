/*
 * Shows odd-job orders as cards and reports taps back to the owner by list index. setData replaces
 * the backing list and redraws it all. onBindViewHolder builds each card from one OddJobOrderBean:
 * it resolves type and specification names against a work-type list read from PreferenceCache, and
 * it parses the order's JSON content with Gson. Both tap listeners are lateinit, so they must be
 * set before the first tap. showEndedStatus and removeItem change one row after a sign-up without
 * rebuilding the whole list.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.OddJobOrderBean
import com.galnotia.master.bean.OrderContentBean
import com.galnotia.master.databinding.ItemOddJobOrderBinding
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click
import com.google.gson.Gson

class OddJobOrderAdapter(private val context: Context) :
    RecyclerView.Adapter<OddJobOrderAdapter.ViewHolder>() {

    /**
     * Backing list for all rows; only setData, removeItem and showEndedStatus change it.
     */
    private val datas = ArrayList<OddJobOrderBean>()

    /**
     * Receives the index of a tapped card; it must be set through setItemClickListener first,
     * because reading an unset lateinit property throws.
     */
    private lateinit var itemClickListener: (Int) -> Unit

    /**
     * Receives the index of a row whose sign-up area was tapped; it must be set through
     * setSignUpListener before such a tap.
     */
    private lateinit var clickSignUpListener: (Int) -> Unit

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val job = datas[position]
        val binding = DataBindingUtil.getBinding<ItemOddJobOrderBinding>(holder.itemView)
        // 查询工种名称和规格名称
        val workTypes = PreferenceCache.getInstance(context).getWorkTypeList("workTypeCache")
        val employmentTypeName = WorkTypeLookup.getEmploymentTypeName(
            job.orderType,
            job.employmentType,
            workTypes
        )
        binding?.orderTypeText?.text = "${employmentTypeName}订单"
        binding?.createTimeText?.text = job.createTime
        binding?.distanceText?.text = job.distance
        val specName = WorkTypeLookup.getSpecificationName(
            job.orderType,
            job.employmentType,
            job.specification,
            workTypes
        )
        binding?.workTypeText?.text = "$employmentTypeName  $specName"

        // Without details, gender and age are cleared so a recycled row does not keep the previous
        // order's values.
        if (job.detailsResponse != null) {
            // The content field holds a JSON string that Gson maps to OrderContentBean on each
            // bind.
            val orderContentBean =
                Gson().fromJson(job.detailsResponse.content, OrderContentBean::class.java)
            binding?.genderText?.text = orderContentBean.gender
            // Age comes from ags: ["18"] gives 18岁, ["20", "40"] gives 20-40岁, and a null or empty
            // list gives 年龄不限. Entries past the second are ignored.
            if (orderContentBean.ags != null && orderContentBean.ags.size > 0) {
                if (orderContentBean.ags.size == 1) {
                    binding?.ageText?.text = orderContentBean.ags[0] + "岁"
                } else {
                    binding?.ageText?.text = orderContentBean.ags[0] + "-" + orderContentBean.ags[1] + "岁"
                }
            } else {
                binding?.ageText?.text = "年龄不限"
            }
        } else {
            binding?.genderText?.text = ""
            binding?.ageText?.text = ""
        }
        // Only the first address is shown, and the more-address layout stays hidden in both
        // branches.
        if (job.addressResponseList != null && job.addressResponseList.size > 0) {
            binding?.addressLayout?.visibility = View.VISIBLE
            binding?.moreAddressLayout?.visibility = View.GONE
            binding?.addressText?.text = job.addressResponseList[0].address
        } else {
            binding?.moreAddressLayout?.visibility = View.GONE
            binding?.addressLayout?.visibility = View.GONE
        }
        binding?.amountText?.text = "￥" + NumberUtils.toIntIfWhole(job.orderAmount)

        // Three statuses hide the sign-up area and show the same ended text. Only IN_PROGRESS
        // shows taken and needed counts; for example, 3 and 5 appear as 3 and /5.
        when (job.releaseStatus) {
            "RELEASE_ENDED" -> {    // 状态：招聘结束
                binding?.signUpLayout?.visibility = View.GONE
                binding?.statusText?.visibility = View.VISIBLE
                binding?.statusText?.text = "报名结束"
            }
            "IN_PROGRESS" -> {  // 状态：进行中
                binding?.signUpLayout?.visibility = View.VISIBLE
                binding?.takenWorkersNumText?.text = job.takeOrdersWorkersNum.toString()
                binding?.workersNumText?.text = "/" + job.workersNum
                binding?.statusText?.visibility = View.GONE
            }
            "FULLY_BOOKED" -> {     // 状态：报名结束
                binding?.signUpLayout?.visibility = View.GONE
                binding?.statusText?.visibility = View.VISIBLE
                binding?.statusText?.text = "报名结束"
            }
            "CANCEL" -> {   // 状态：取消
                binding?.signUpLayout?.visibility = View.GONE
                binding?.statusText?.visibility = View.VISIBLE
                binding?.statusText?.text = "报名结束"
            }

        }

        // item 点击事件
        holder.itemView.click({
            // The captured position is the one at bind time; removeItem rebinds the rows that
            // follow so their lambdas get the shifted indexes.
            onItemClick(position, it)
        })

        // 报名按钮点击事件
        binding?.signUpLayout?.click({
            onSignUpClick(position, it)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOddJobOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_odd_job_order,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * 将item状态修改为'报名结束'
     */
    public fun showEndedStatus(position: Int, viewHolder: ViewHolder) {
        val binding = DataBindingUtil.getBinding<ItemOddJobOrderBinding>(viewHolder.itemView)
        // The model is marked ended as well, so a later rebind of this row shows the same state.
        // The view is changed directly, without any notify call.
        datas[position].releaseStatus = "RELEASE_ENDED"
        binding?.signUpLayout?.visibility = View.GONE
        binding?.statusText?.visibility = View.VISIBLE
        binding?.statusText?.text = "报名结束"
    }

    /**
     * 分发item点击事件
     */
    private fun onItemClick(position: Int, itemView: View) {
        itemClickListener.invoke(position)
    }

    /**
     * 分发报名点击事件
     */
    private fun onSignUpClick(position: Int, itemView: View) {
        clickSignUpListener.invoke(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun removeItem(position: Int) {
        datas.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so their click lambdas pick up new positions. For
        // example, removing index 1 of 5 leaves 4 items and rebinds indexes 1 to 3.
        notifyItemRangeChanged(position, datas.size - position)
    }

    fun setSignUpListener(listener: (index: Int) -> Unit) {
        this.clickSignUpListener = listener
    }

    fun setData(dataList: List<OddJobOrderBean>) {
        datas.clear()
        datas.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (index: Int) -> Unit) {
        this.itemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
