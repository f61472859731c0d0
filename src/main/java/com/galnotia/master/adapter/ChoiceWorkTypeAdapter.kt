/*
 * Shows employment types as rows with a label and a radio-style icon, and lets the user mark any
 * number of them. setEmploymentTypes replaces the backing list and redraws. Each bind draws the
 * icon from the bean's selectedTag, and a tap flips that flag on the bean itself. Because
 * getEmploymentTypes returns that same list, a caller reads the user's picks by scanning
 * selectedTag.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ItemChoiceWorkTypeBinding

class ChoiceWorkTypeAdapter(private val context: Context) : RecyclerView.Adapter<ChoiceWorkTypeAdapter.ViewHolder>() {

    private val employmentTypes = arrayListOf<WorkTypeCacheBean.EmploymentTypeResponse>()
    private val selectedPositions = arrayListOf<Int>()
    private var checkedPosition = -1

    /**
     * Returns the adapter's own list rather than a copy, so flags changed by taps are visible
     * through it.
     */
    fun getEmploymentTypes(): ArrayList<WorkTypeCacheBean.EmploymentTypeResponse> {
        return employmentTypes
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val employmentTypeResponse = employmentTypes[position]
        val binding = DataBindingUtil.getBinding<ItemChoiceWorkTypeBinding>(holder.itemView)
        binding?.apply {
            labelText.text = employmentTypeResponse.name
            // The icon is set in both branches because a recycled row keeps the image of the item
            // it showed before.
            if(employmentTypeResponse.selectedTag){
                iconImage.setImageResource(R.drawable.ic_radio_choice)
            }else{
                iconImage.setImageResource(R.drawable.ic_radio)
            }
        }
        // Toggle the selection state when the item is tapped
        holder.itemView.setOnClickListener {
            // The listener holds this position's bean and redraws the icon itself without calling
            // a notify method, so the row changes without a rebind.
            if(employmentTypeResponse.selectedTag){
                binding?.iconImage?.setImageResource(R.drawable.ic_radio)
                employmentTypeResponse.selectedTag=false
            }else{
                binding?.iconImage?.setImageResource(R.drawable.ic_radio_choice)
                employmentTypeResponse.selectedTag=true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemChoiceWorkTypeBinding>(LayoutInflater.from(context), R.layout.item_choice_work_type, parent, false)
        return ViewHolder(view.root)
    }

    fun setEmploymentTypes(dataList: List<WorkTypeCacheBean.EmploymentTypeResponse>) {
        this.employmentTypes.clear()
        this.employmentTypes.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return employmentTypes.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
