/*
 * Search input goes to AddTeamMemberViewModel, and each page comes back on recordsLiveData. The
 * observer appends or replaces adapter rows according to isLoad, which search sets just before the
 * request. Selections live in the adapter and are submitted with teamId. reset then clears the
 * screen and notifies the teamMember bus.
 */
package com.galnotia.master.me.team

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.AddTeamMemberAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.databinding.ActivityAddTeamMemberBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.click
import com.gyf.immersionbar.ImmersionBar

/** Searches masters by phone, selects several and adds them to the team given by "teamId". */
class AddTeamMemberActivity : BaseActivity<ActivityAddTeamMemberBinding, AddTeamMemberViewModel>() {

    private lateinit var addTeamMemberViewModel: AddTeamMemberViewModel
    private lateinit var adapter: AddTeamMemberAdapter
    private var teamId = 0
    /**
     * Holds the last searched term, which load-more requests reuse.
     */
    private var phone = ""
    private var isLoad = false

    override fun initParam(savedInstanceState: Bundle?) {}

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_team_member

    override fun initVariableId(): Int = BR.addTeamMemberViewModel

    override fun initViewObservable() {
        addTeamMemberViewModel = viewModel as AddTeamMemberViewModel
        addTeamMemberViewModel.bindActivity(this)
        addTeamMemberViewModel.recordsLiveData.observe(this) {
            binding?.refreshLayout?.finishLoadMore()
            // Replacing rows also passes the search term to the adapter. An empty load-more page
            // leaves the earlier rows in place, so the empty view appears only when no rows
            // remain.
            if (isLoad) adapter.appendRecords(it) else adapter.replaceRecords(it, phone)
            val empty = adapter.itemCount == 0
            binding?.llEmpty?.visibility = if (empty) View.VISIBLE else View.GONE
            binding?.llContent?.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.color_ffffff).init()
        // Throws if the extra is missing or is not an ArrayList. teamId below falls back to 0 when
        // its extra is absent.
        val teamData = intent.getSerializableExtra("teamData") as ArrayList<MyTeamBean.MasterTeamInfoDetail>
        teamId = intent.getIntExtra("teamId", 0)
        binding?.titleCommon?.titleText?.text = "添加成员"
        binding?.titleCommon?.backIcon?.click { finish() }
        adapter = AddTeamMemberAdapter(this)
        // Existing members are handed to the adapter before any search results arrive.
        adapter.updateExistingMembers(teamData)
        binding?.memberList?.layoutManager = LinearLayoutManager(this)
        binding?.memberList?.adapter = adapter
        adapter.setOnSelectListener { ids ->
            binding?.llBottom?.visibility = if (ids.isEmpty()) View.GONE else View.VISIBLE
            binding?.tvSelected?.text = "已选择：" + adapter.selectedNames.joinToString("、")
        }
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnLoadMoreListener { search(true) }
        binding?.tvSearch?.click { search(false) }
        binding?.submitText?.click {
            val list = ArrayList<AddTeamMemberBean>()
            // Builds each entry by pairing selectedIds and selectedNames at the same index. An
            // empty selection sends no request.
            adapter.selectedIds.forEachIndexed { i, id -> list.add(AddTeamMemberBean(id, adapter.selectedNames[i])) }
            if (list.isNotEmpty()) addTeamMemberViewModel.addMembers(list, teamId)
        }
    }

    private fun search(load: Boolean) {
        // Only a fresh search reads the box. For example, after a search for 138, typing more and
        // then pulling up still requests 138, this time with load set to true.
        if (!load) phone = binding?.etSearch?.text?.toString()?.trim() ?: ""
        isLoad = load
        addTeamMemberViewModel.getDataList(phone, load)
    }

    /** Called by the ViewModel after the members were added. */
    fun reset() {
        adapter.selectedIds.clear()
        adapter.selectedNames.clear()
        adapter.replaceRecords(ArrayList(), "")
        binding?.llBottom?.visibility = View.GONE
        binding?.etSearch?.setText("")
        // Posts true under the teamMember key after the screen is cleared, for any observers of
        // that key.
        LiveDataBus.getLiveData<Boolean>("teamMember").value = true
    }
}
