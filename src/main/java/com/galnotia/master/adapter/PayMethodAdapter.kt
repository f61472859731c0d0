/*
 * Offers a choice between two fixed payment methods and tracks which one is selected. Names and
 * icons are parallel lists filled in init, so index 0 is 支付宝 and index 1 is 钱包支付; the row count
 * comes from payNames. Tapping another row moves the selection and redraws all rows, and the
 * caller reads the choice through getSelectedPosition.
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
import com.galnotia.master.databinding.ItemPayMethodBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class PayMethodAdapter(private val context: Context, private val money: Float) :
    RecyclerView.Adapter<PayMethodAdapter.ViewHolder>() {

    private val payNames = ArrayList<String>()

    private val payIcons = ArrayList<Int>()

    /**
     * Starts at 0, so the first method is selected before any tap.
     */
    private var selectedPosition: Int = 0;

    init {
        payNames.add("支付宝")
        payNames.add("钱包支付")

        payIcons.add(R.drawable.ic_pay_method_zhifubao)
        payIcons.add(R.drawable.ic_pay_method_qianbao)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ItemPayMethodBinding>(holder.itemView)
        if (position == selectedPosition) {
            binding?.rightIcon?.visibility = View.VISIBLE
        } else {
            binding?.rightIcon?.visibility = View.GONE
        }
        
        // Only the wallet row at index 1 shows a balance line, built from the money passed in; for
        // example, money 12.5 gives 钱包余数：12.5元.
        if (position == 1) {
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.subtitleText?.text = "钱包余数：${money}元"
        } else {
            binding?.subtitleText?.visibility = View.GONE
        }

        // binding!! holds because each holder's view was inflated through DataBindingUtil in
        // onCreateViewHolder.
        Glide.with(context).load(payIcons[position]).apply(RequestOptions.bitmapTransform(
            CircleCrop()
        )).into(binding!!.leftIcon)
        binding.titleText.text = payNames[position]

        // item 点击事件
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPayMethodBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_pay_method, parent, false
        )
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return payNames.size
    }

    fun getSelectedPosition(): Int {
        return selectedPosition;
    }

    /**
     * 处理item点击事件，切换选中项
     */
    private fun onItemClick(position: Int, itemView: View) {
        // Tapping the row that is already selected changes nothing. Otherwise the full redraw
        // moves the check icon from the old row to the new one.
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
