/*
 * Lets the user pick team members to remove from a list passed in through the intent extra
 * "teamData", narrow it with a search box and confirm the removal in a dialog. The list goes to
 * RemoveTeamMemberViewModel, whose LiveData feeds the adapter. Adapter selection changes drive the
 * confirm button. Confirming hands the selected ids to the view model, which calls resetState once
 * the server accepts the removal.
 */
package com.galnotia.master.me.team

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.BR
import com.galnotia.master.R
import com.galnotia.master.adapter.RemoveTeamMemberAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.databinding.ActivityRemoveTeamMemberBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.gyf.immersionbar.ktx.immersionBar

class RemoveTeamMemberActivity : BaseActivity<ActivityRemoveTeamMemberBinding, RemoveTeamMemberViewModel>() {

    /**
     * Assigned in initViewObservable; the search watcher and the setTeamMembers call in onCreate
     * use it, so it must be set before either runs or the lateinit access throws.
     */
    lateinit var removeTeamMemberViewModel: RemoveTeamMemberViewModel
    private lateinit var adapter: RemoveTeamMemberAdapter
    /**
     * Kept so the LiveData observer can pass the current search text to the adapter with each new
     * list.
     */
    private var searchKeyword = ""
    private lateinit var teamMemberList: ArrayList<MyTeamBean.MasterTeamInfoDetail>
    private lateinit var noticerDialog: CustomDialog

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_remove_team_member
    }

    override fun initVariableId(): Int {
        return BR.removeTeamMemberViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            fitsSystemWindows(true, 2131034370)
        }

        // An unchecked cast: if the extra is missing, casting null to this non-null type throws.
        teamMemberList = intent.getSerializableExtra("teamData") as ArrayList<MyTeamBean.MasterTeamInfoDetail>
        binding?.titleBar?.titleText?.text = "我的团队"
        binding?.titleBar?.backIcon?.click({
            finish()
        })

        binding?.memberList?.layoutManager = LinearLayoutManager(this)
        adapter = RemoveTeamMemberAdapter(this)
        binding?.memberList?.adapter = adapter
        // Called with the current selection: empty hides the button, three selected members show
        // "移除(3)".
        adapter.setRemoveMemberListener {
            if (it.isEmpty()) {
                binding?.confirmButton?.visibility = View.GONE
            } else {
                binding?.confirmButton?.text = "移除(${it.size})"
                binding?.confirmButton?.visibility = View.VISIBLE
            }
        }
        binding?.confirmButton?.click({
            showConfirmDialog()
        })
        // Only afterTextChanged does work; each edit re-filters the full list through the view
        // model.
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s.toString()
                removeTeamMemberViewModel.filterMembers(searchKeyword)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Runs after the adapter is attached, so the first LiveData emission has somewhere to
        // render.
        removeTeamMemberViewModel.setTeamMembers(teamMemberList)
    }

    private fun showConfirmDialog() {
        // A new dialog is built on every click; the field lets the button lambdas dismiss the
        // instance being shown.
        noticerDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("确认移除团队成员")
            .setCancelButton("取消") {
                noticerDialog.dismiss()
            }
            .setConfirmButton("确定") {
                noticerDialog.dismiss()
                // Reads the adapter's selection at the moment of confirmation, not when the dialog
                // was opened.
                removeTeamMemberViewModel.removeMember(adapter.getSelectedIds())
            }
            .create()
        noticerDialog.show()
    }

    override fun initViewObservable() {
        // Links the view model back to this activity so removeMember can call resetState.
        removeTeamMemberViewModel = viewModel as RemoveTeamMemberViewModel
        removeTeamMemberViewModel.attachActivity(this)
        removeTeamMemberViewModel.getMemberLiveData().observe(this, {
            adapter.setMembers(it, searchKeyword)
        })
    }

    /**
     * Called by the view model after a successful removal. Clearing the search box fires the
     * watcher, and filterMembers("") keeps every member because every string contains the empty
     * string.
     */
    fun resetState() {
        binding?.confirmButton?.visibility = View.GONE
        adapter.getSelectedIds().clear()
        binding?.searchInput?.setText("")
        // Posts true on the "teamMember" bus channel so other observers of that key can react to
        // the change.
        LiveDataBus.getLiveData<Boolean>("teamMember").value = true
    }
}
