/*
 * Shows rule entries as rows with an icon and a title. Each RuleBean carries its icon and its
 * content link as JSON arrays of StudyInfoBean, which are parsed with Gson. On bind, the icon is
 * loaded from the first element's url. On a tap, contentLink is parsed and its first element is
 * passed with the title to the listener from setSelectListener, which must be set before any tap.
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
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.bean.StudyInfoBean
import com.galnotia.master.databinding.ItemStudyWebBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson

class StudyRuleAdapter(
    private val context: Context
) : RecyclerView.Adapter<StudyRuleAdapter.ViewHolder>() {

    private var items: ArrayList<RuleBean> = ArrayList()

    private lateinit var selectListener: (data : StudyInfoBean, title : String) -> Unit

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val dataBinding = DataBindingUtil.getBinding<ItemStudyWebBinding>(holder.itemView)

        val gson = Gson()

        /**
         * InfoListType carries the full ArrayList<StudyInfoBean> type, so Gson builds each element
         * as a StudyInfoBean rather than a generic map.
         */
        val iconList = gson.fromJson<ArrayList<StudyInfoBean?>>(item.icon, InfoListType().type)
        /**
         * Expects item.icon to hold a JSON array with at least one element. A null element or a
         * null url leaves icon null.
         */
        val icon: String? = iconList[0]?.url
        /**
         * A null or empty url loads the bundled img_default drawable instead of a remote image.
         */
        Glide.with(context)
            .load(if (icon.isNullOrEmpty()) R.drawable.img_default else icon)
            .into(dataBinding?.webIcon!!)
        dataBinding?.webTitle?.text = item.title

        holder.itemView.setOnClickListener {
            // contentLink is parsed only when the row is tapped, not when it is bound. The first
            // element must be present and non-null for the listener to be called.
            val dataList = gson.fromJson<ArrayList<StudyInfoBean?>>(item.contentLink, object : com.google.gson.reflect.TypeToken<ArrayList<StudyInfoBean>>(){}.type)
            selectListener(dataList[0]!!, item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding: ItemStudyWebBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_study_web,
            parent, false
        )
        return ViewHolder(dataBinding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(dataList: ArrayList<RuleBean>) {
        items?.clear()
        items?.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setSelectListener(listener: (data: StudyInfoBean, title: String) -> Unit) {
        this.selectListener = listener
    }
}
