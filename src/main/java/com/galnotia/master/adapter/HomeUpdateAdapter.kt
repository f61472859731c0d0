/*
 * Renders update entries as an endless list in which positions wrap over the data by modulo. Each
 * row shows the creation time in one text view. The other shows the master name joined with the
 * content, and only the content part is recolored.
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
import com.galnotia.master.databinding.ItemHomeUpdateBinding

class HomeUpdateAdapter(private val context: Context) : RecyclerView.Adapter<HomeUpdateAdapter.ViewHolder>() {

    private val datas = arrayListOf<HomeWarnBean>()
    /**
     * Requires API 23 because Context.getColor(int) resolves the span color.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hwb = datas[position % datas.size]
        val binding = DataBindingUtil.getBinding<ItemHomeUpdateBinding>(holder.itemView)
        val builder = SpannableStringBuilder()
        builder.append(hwb.masterName + hwb.content)
        // The span runs from the end of masterName to the end of the text. With a 4-character name
        // and 10 characters of content, it colors characters 4 to 14 and leaves the name in the
        // default color.
        builder.setSpan(ForegroundColorSpan(context.getColor(R.color.colorCommonText)), hwb.masterName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.secondText?.text = builder
        binding?.firstText?.text = hwb.createTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeUpdateBinding>(LayoutInflater.from(context), R.layout.item_home_update, parent, false)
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
