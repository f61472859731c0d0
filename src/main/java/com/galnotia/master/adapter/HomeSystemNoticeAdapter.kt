/*
 * Shows system notices as an endless list. The count is Integer.MAX_VALUE whenever notices exist,
 * and each position wraps to a notice by modulo, so the same few rows repeat.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.HomeSystemNoticeBean
import com.galnotia.master.databinding.ItemHomeSystemNoticeBinding

class HomeSystemNoticeAdapter(private val context: Context) : RecyclerView.Adapter<HomeSystemNoticeAdapter.ViewHolder>() {

    private val datas = arrayListOf<HomeSystemNoticeBean>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 notices, position 7 reads datas[7 % 3] = datas[1]. The modulo needs at least one
        // notice, and getItemCount ensures this by returning 0 when the list is empty.
        val hwb = datas[position % datas.size]
        val binding = DataBindingUtil.getBinding<ItemHomeSystemNoticeBinding>(holder.itemView)
        // Only the notice content is shown; the ?. calls skip this if the view carries no binding.
        binding?.firstText?.text = hwb.content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeSystemNoticeBinding>(LayoutInflater.from(context), R.layout.item_home_system_notice, parent, false)
        return ViewHolder(binding.root)
    }

    /**
     * Replaces all notices and rebinds every row. The item count is Integer.MAX_VALUE while any
     * notice is set, and 0 otherwise.
     */
    fun setData(dataList: ArrayList<HomeSystemNoticeBean>) {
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
