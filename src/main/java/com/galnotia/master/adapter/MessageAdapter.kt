/*
 * Shows a paged message list in which each row displays a record's text. An expander container
 * appears only when that text would need more than two lines. setData replaces the records and
 * appendData adds a further page, and both ignore an empty list. onBindViewHolder measures
 * bean.content with a StaticLayout built from the title view's paint at a fixed width, and a tap
 * on the container hands the record to the details listener.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.databinding.ItemMessageBinding
import com.galnotia.master.utils.click

class MessageAdapter(private val context: Context) :
    RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    private val datas = ArrayList<MessageBean.Record>()

    fun setData(dataList: List<MessageBean.Record>){
        // An empty list leaves the current rows in place rather than clearing them.
        if(dataList.isEmpty()) return
        datas.clear()
        datas.addAll(dataList)
        notifyDataSetChanged()
    }

    fun appendData(dataList: List<MessageBean.Record>){
        if(dataList.isEmpty()) return
        datas.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Must be assigned before any container is tapped, since the click handler reads it.
     */
    private lateinit var clickDetailsListener: (record: MessageBean.Record) -> Unit

    fun setClickDetailsListener(listener: (record: MessageBean.Record) -> Unit) {
        this.clickDetailsListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemMessageBinding>(
                LayoutInflater.from(context),
                R.layout.item_message,
                parent,
                false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = datas[position]
        val binding = DataBindingUtil.getBinding<ItemMessageBinding>(holder.itemView)
        binding?.contentText?.text = bean.createTime
        binding?.timeText?.text = bean.title
        var isTwoLine = false
        val titlePaint = binding?.titleText?.paint
        val paint =
            TextPaint(titlePaint)
        // The measuring width comes from the dp_250 dimension, not from the view's laid-out width,
        // so the line count reflects the real view only when the two agree.
        val width = context.resources.getDimension(R.dimen.dp_250).toInt()
        val staticLayout = StaticLayout(
            bean.content,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0f,
            false
        )
        // 获取行数
        val lineCount = staticLayout.lineCount
        // Example: content that wraps to three lines at that width shows the container; two lines
        // or fewer hide it.
        isTwoLine = lineCount > 2
        if (isTwoLine) {
            binding?.container?.visibility = View.VISIBLE
        } else {
            binding?.container?.visibility = View.GONE
        }
        binding?.titleText?.text = bean.content
        binding?.container?.click({
            clickDetailsListener(bean)
        })
    }
}
