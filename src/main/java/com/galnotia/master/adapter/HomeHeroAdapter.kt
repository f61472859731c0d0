/*
 * Shows home-page notices in a list that seems endless. getItemCount reports Int.MAX_VALUE
 * whenever there is data, and onBindViewHolder wraps the position back into the real list. Each
 * row joins the master name and the content into one text, colours the content part, and shows the
 * creation time next to it.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.HomeWarnBean
import com.galnotia.master.databinding.ItemHomeHeroBinding

class HomeHeroAdapter(private val context: Context) : RecyclerView.Adapter<HomeHeroAdapter.ViewHolder>() {

    private val warnings = arrayListOf<HomeWarnBean>()

    /**
     * Context.getColor, used below, exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list loops endlessly, so map the virtual position onto the data
        val position = position % warnings.size
        // With 3 warnings, virtual position 7 has become 7 % 3 = 1, so the second warning is
        // shown.
        val homeWarnBean = warnings[position]
        val binding = DataBindingUtil.getBinding<ItemHomeHeroBinding>(holder.itemView)
        val ss = SpannableStringBuilder()
        ss.append(homeWarnBean.masterName + homeWarnBean.content)
        // The span starts at the length of masterName and runs to the end, so only the content is
        // coloured. For example, a 3-character name and 5-character content give a coloured range
        // of 3 to 8.
        ss.setSpan(
            ForegroundColorSpan(context.getColor(R.color.theme)),
            homeWarnBean.masterName.length,
            ss.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.secondText?.text = ss
        binding?.firstText?.text = homeWarnBean.createTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemHomeHeroBinding>(LayoutInflater.from(context), R.layout.item_home_hero, parent, false)
        return ViewHolder(view.root)
    }

    fun setWarnings(dataList: List<HomeWarnBean>) {
        this.warnings.clear()
        this.warnings.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returning 0 when there is no data means onBindViewHolder never runs a modulo by zero.
        return if (warnings.isEmpty()) 0 else Int.MAX_VALUE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
