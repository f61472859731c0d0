/*
 * Lists navigation options by name and reports a tapped row's position to a callback the caller
 * registers. setData swaps in a new list and rebinds all rows, and setSelectNavigationListener
 * must run before the first tap because the callback is a lateinit property.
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
import com.galnotia.master.bean.NavigationSystemBean
import com.galnotia.master.databinding.ItemChoiceNavigationBinding

class NavigationAdapter(private val context: Context) :
    RecyclerView.Adapter<NavigationAdapter.ViewHolder>() {

    private val navigationList = arrayListOf<NavigationSystemBean>()
    /**
     * Invoking this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var selectNavigationListener: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: ItemChoiceNavigationBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_choice_navigation, parent, false)
        return ViewHolder(v.root)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = navigationList[position]
        val binding = DataBindingUtil.getBinding<ItemChoiceNavigationBinding>(holder.itemView)
        binding?.labelText?.text = item.navigationName

        // The position is captured at bind time; setData's notifyDataSetChanged rebinds every row,
        // so captured positions follow the new list.
        holder.itemView.setOnClickListener {
            dispatchItemClick(position, it)
        }


    }

    /**
     * The view is passed in, but only the position reaches the callback.
     */
    private fun dispatchItemClick(position: Int, v: View) {
        selectNavigationListener.invoke(position)
    }

    fun setData(dataList: List<NavigationSystemBean>) {
        navigationList.clear()
        navigationList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setSelectNavigationListener(listener: (position: Int) -> Unit) {
        selectNavigationListener = listener
    }

    override fun getItemCount() = navigationList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
