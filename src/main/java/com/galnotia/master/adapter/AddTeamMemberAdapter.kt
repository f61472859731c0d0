/*
 * Lists masters found by a search so they can be added to a team, with round avatars and the
 * search text highlighted in each name and phone number. Records arrive through replaceRecords,
 * which also sets the match text, or through appendRecords for further pages. Masters already in
 * the team, supplied by updateExistingMembers, get their selection icon hidden and ignore taps. A
 * tap on any other row toggles its id and name in selectedIds and selectedNames and reports
 * selectedIds to the listener.
 */
package com.galnotia.master.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnotia.master.R
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.QueryMasterBean
import com.galnotia.master.databinding.ItemAddTeamMemberBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class AddTeamMemberAdapter(private val context: Context):RecyclerView.Adapter<AddTeamMemberAdapter.ViewHolder>() {

    private val records: ArrayList<QueryMasterBean.Record> = ArrayList()

    /**
     * Lateinit, so setOnSelectListener must run before the first row tap.
     */
    private lateinit var selectListener: ((ArrayList<Int>) -> Unit)

    private var existingMembers:ArrayList<MyTeamBean.MasterTeamInfoDetail> = ArrayList()
    /**
     * Kept in step with selectedNames, since each toggle adds or removes an id and its name
     * together. replaceRecords clears neither list, so choices survive a new search.
     */
    val selectedIds:ArrayList<Int> = ArrayList()
    val selectedNames:ArrayList<String> = ArrayList()
    var matchText : String = ""
        private set

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * With 20 records, appending 10 notifies 10 rows inserted from position 20.
     */
    fun appendRecords(dataList: ArrayList<QueryMasterBean.Record>) {
        val orginalSize = records.size
        records.addAll(dataList)
        notifyItemRangeInserted(orginalSize, dataList.size)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val record = records[position]
        val binding = DataBindingUtil.getBinding<ItemAddTeamMemberBinding>(holder.itemView)
        // The icon becomes invisible at the first member whose masterId equals the record id, and
        // stays visible when the list has members and none of them matches.
        for (member in existingMembers) {
            if(record.id != member.masterId){
                binding?.imageViewSecond?.visibility = View.VISIBLE
            }else {
                binding?.imageViewSecond?.visibility = View.INVISIBLE
                break
            }
        }

        if(selectedIds.contains(record.id)){
            binding?.imageViewSecond?.setImageResource(R.drawable.ic_record_selected)
        }else{
            binding?.imageViewSecond?.setImageResource(R.drawable.ic_record_unselected)
        }


        // A null or empty avatar loads the default header drawable; either way the image is
        // cropped to a circle.
        Glide.with(context)
            .load(if (record.avatar.isNullOrEmpty()) R.drawable.ic_default_header else record.avatar)
            .placeholder(R.drawable.ic_default_header)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding?.imageViewFirst!!)
        val name = record.name
        // Only the first occurrence is colored: for name "abcabc" and match "bc", indexOf gives 1
        // and the span covers 1 to 3. An empty match text gives index 0 and an empty span.
        if(!name.contains(matchText) || name.indexOf(matchText) == -1) {
            binding?.textViewFirst?.text = name
        }else{
            binding?.textViewFirst?.let {
                val start: Int = name.indexOf(matchText)
                val end = start + matchText.length
                val style = SpannableString(name)
                style.setSpan(
                    ForegroundColorSpan(it.context.resources.getColor(R.color.color_theme)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = style
            }
        }

        val phoneNum = record.phoneNum
        // The phone number is highlighted the same way as the name.
        if(!phoneNum.contains(matchText) || phoneNum.indexOf(matchText) == -1) {
            binding?.textViewSecond?.text = phoneNum
        }else{
            binding?.textViewSecond?.let {
                val start: Int = phoneNum.indexOf(matchText)
                val end = start + matchText.length
                val style = SpannableString(phoneNum)
                style.setSpan(
                    ForegroundColorSpan(it.context.resources.getColor(R.color.color_theme)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.text = style
            }
        }
        holder.itemView.setOnClickListener {
            // Rows of existing members cannot be selected.
            if (existingMembers.any { it.masterId == record.id }) return@setOnClickListener
            if(selectedIds.contains(record.id)){
                selectedIds.remove(record.id)
                // Removing by string drops the first equal name.
                selectedNames.remove(record.name)
                binding?.imageViewSecond?.setImageResource(R.drawable.ic_record_unselected)
            }else{
                selectedIds.add(record.id)
                selectedNames.add(record.name)
                binding?.imageViewSecond?.setImageResource(R.drawable.ic_record_selected)
            }
            // The listener receives the adapter's own list, not a copy, so later toggles change
            // what it holds.
            selectListener.invoke(selectedIds)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAddTeamMemberBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_add_team_member,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    /**
     * The match text is set before the full refresh, so every rebound row uses the new highlight.
     */
    fun replaceRecords(dataList: ArrayList<QueryMasterBean.Record>, matchStr: String) {
        records.clear()
        records.addAll(dataList)
        matchText = matchStr
        notifyDataSetChanged()
    }

    fun updateExistingMembers(list: ArrayList<MyTeamBean.MasterTeamInfoDetail>) {
        // Keeps the given list itself and sends no notification, so only rows bound afterwards
        // reflect it.
        existingMembers = list
    }

    fun setOnSelectListener(listener: (ArrayList<Int>) -> Unit) {
        selectListener = listener
    }
}
