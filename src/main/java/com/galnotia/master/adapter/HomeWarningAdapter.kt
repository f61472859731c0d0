/*
 * Renders warning entries as an endless list in which every position wraps to an entry by modulo.
 * Each row puts the creation time in its first text view. The second holds the master name
 * followed by the content, with the content recolored.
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
import com.galnotia.master.databinding.ItemHomeWarningBinding

class HomeWarningAdapter(private val context: Context) : RecyclerView.Adapter<HomeWarningAdapter.ViewHolder>() {

    private val datas = arrayListOf<HomeWarnBean>()
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 2 entries, position 5 reads datas[1]. getItemCount returns 0 when the list is
        // empty, so this modulo never divides by zero.
        val hwb = datas[position % datas.size]
        val binding = DataBindingUtil.getBinding<ItemHomeWarningBinding>(holder.itemView)
        val builder = SpannableStringBuilder()
        builder.append(hwb.masterName + hwb.content)
        // The span starts at masterName.length and ends at the full length, so a 3-character name
        // plus 6 characters of content colors the range 3 to 9. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // span from growing when text is inserted at its edges.
        builder.setSpan(ForegroundColorSpan(context.getColor(R.color.colorCommonText)), hwb.masterName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.secondText?.text = builder
        binding?.firstText?.text = hwb.createTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeWarningBinding>(LayoutInflater.from(context), R.layout.item_home_warning, parent, false)
        return ViewHolder(binding.root)
    }

    fun setData(dataList: List<HomeWarnBean>) {
        datas.clear()
        datas.addAll(dataList)
        notifyDataSetChanged()
    }

    // Effectively endless; positions wrap around the data
    override fun getItemCount(): Int {
        return if (datas.isEmpty()) 0 else Integer.MAX_VALUE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
