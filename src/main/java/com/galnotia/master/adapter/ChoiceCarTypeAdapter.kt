/*
 * Lists vehicle specifications as selectable tiles, with one tile marked by selectedPosition.
 * setSpecifications replaces the whole list and redraws it. Each bind picks the selected or
 * unselected background, parses that state's icon list from a JSON string with Gson, loads the
 * first picture with Glide and shows or hides the second image. A tap only passes the row position
 * to the registered callback. The adapter never moves selectedPosition itself, so the caller has
 * to update it and trigger a redraw for the highlight to follow.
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
import com.galnotia.master.bean.FeeStandardsPictureBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ItemCarTypeBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChoiceCarTypeAdapter(private val context: Context) : RecyclerView.Adapter<ChoiceCarTypeAdapter.ViewHolder>() {
    private lateinit var itemClickListener: (Int) -> Unit
    val specifications = ArrayList<WorkTypeCacheBean.EmploymentTypeResponse.Specification>()
    var selectedPosition = 0
    /**
     * Reads the id at selectedPosition, so it needs a non-empty list and an index in range; with
     * the default 0 and no specifications it throws.
     */
    val selectedId: Int
        get() = this.specifications[this.selectedPosition].id

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemCarTypeBinding>(LayoutInflater.from(context), R.layout.item_car_type, parent, false).root
        return ViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val specification = this.specifications[position]
        val binding = DataBindingUtil.getBinding<ItemCarTypeBinding>(holder.itemView)
        if (position == this.selectedPosition) {
            binding?.relativeLayout?.setBackgroundResource(R.drawable.shape_fff8e5_r4_s1_ffb900)
            // selectIcon holds a JSON array of picture objects and only element 0 is shown; an
            // empty or null parse loads nothing, so the recycled view keeps whatever image it held
            // before.
            val picList = Gson().fromJson<ArrayList<FeeStandardsPictureBean>>(specification.selectIcon, object : TypeToken<ArrayList<FeeStandardsPictureBean>?>() {}.type)
            if (picList != null && picList.isNotEmpty()) {
                Glide.with(this.context)
                    .load(picList[0].url)
                    .into(binding?.imageViewFirst!!)
            }
            binding?.imageViewSecond?.visibility = View.VISIBLE
        } else {
            binding?.relativeLayout?.setBackgroundResource(R.drawable.shape_ffffff_r4_s1_fafafa)
            val picList = Gson().fromJson<ArrayList<FeeStandardsPictureBean>>(specification.notSelectIcon, object : TypeToken<ArrayList<FeeStandardsPictureBean>?>() {}.type)
            if (picList != null && picList.isNotEmpty()) {
                Glide.with(this.context)
                    .load(picList[0].url)
                    .into(binding?.imageViewFirst!!)
            }
            binding?.imageViewSecond?.visibility = View.GONE
        }
        // The position is captured at bind time, which stays correct here because every data
        // change goes through notifyDataSetChanged and rebinds all rows.
        holder.itemView.setOnClickListener { onItemClick(this.itemClickListener, position) }
    }

    private fun onItemClick(clickListener: (Int) -> Unit, position: Int) {
        clickListener.invoke(position)
    }

    fun setItemClickListener(clickListener: (Int) -> Unit) {
        this.itemClickListener = clickListener
    }

    override fun getItemCount(): Int {
        return this.specifications.size
    }

    fun setSpecifications(dataList: ArrayList<WorkTypeCacheBean.EmploymentTypeResponse.Specification>) {
        specifications.clear()
        specifications.addAll(dataList);
        notifyDataSetChanged()
    }
}
