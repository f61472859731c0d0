/*
 * Shows a plain list of question strings, one data-bound row per string, and reports any row tap
 * through a single callback that carries neither the position nor the text.
 */
package com.galnotia.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.databinding.ItemQuestionBinding

class ChildQuestionAdapter(
    private val items: ArrayList<String>,
    private val context: Context
) : RecyclerView.Adapter<ChildQuestionAdapter.ViewHolder>() {
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the click
     * lambda reads this lateinit field at tap time, so an unset listener throws then and not
     * during binding.
     */
    private lateinit var itemClickListener: () -> Unit

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    // 创建ViewHolder，并将binding的根视图作为参数传递
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemQuestionBinding>(LayoutInflater.from(context), R.layout.item_question, parent, false).root
        return ViewHolder(itemView)
    }

    // 绑定ViewHolder和数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = items[position]
        // The binding is recovered from the row view built in onCreateViewHolder, so both methods
        // must keep using the same ItemQuestionBinding layout.
        val binding = DataBindingUtil.getBinding<ItemQuestionBinding>(holder.itemView)
        binding?.questionText?.text = question
        holder.itemView.setOnClickListener { onItemClick(itemClickListener) }
    }

    private fun onItemClick(onClickListener: () -> Unit) {
        onClickListener.invoke()
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
