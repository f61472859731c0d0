/*
 * Lets a team leader appoint or remove an assistant leader from a list of team members. The member
 * list arrives as a serializable intent extra along with the current assistant leader id, and -1
 * means nobody holds the role. Row buttons in the adapter open a confirm dialog, and confirming
 * calls the view model's appoint or remove method. Each new leaderId value from the view model
 * updates selectedLeaderId, moves that member to the top and refreshes the adapter. The back
 * button and onDestroy both return selectedLeaderId to the caller under the same key that was read
 * on entry.
 */
package com.galnotia.master.me.team

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.AssistantLeaderManageAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.databinding.ActivityAssistantLeaderManageBinding
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.gyf.immersionbar.ImmersionBar

class AssistantLeaderManageActivity : BaseActivity<ActivityAssistantLeaderManageBinding, AssistantLeaderManageViewModel>() {

    lateinit var assistantLeaderManageViewModel: AssistantLeaderManageViewModel

    private lateinit var noticeDialog: CustomDialog

    /**
     * Reordered in place, so the adapter and every later move work on the same list instance.
     */
    private lateinit var memberList: ArrayList<MyTeamBean.MasterTeamInfoDetail>

    private lateinit var assistantLeaderManageAdapter: AssistantLeaderManageAdapter

    //当前副队长id
    private var selectedLeaderId = -1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assistant_leader_manage
    }

    override fun initVariableId(): Int {
        return 4
    }

    override fun initViewObservable() {
        assistantLeaderManageViewModel = viewModel as AssistantLeaderManageViewModel
        // Runs on every leaderId change, so the list order and the adapter always follow the
        // latest appoint or remove result.
        assistantLeaderManageViewModel.leaderId.observe(this, {
            this.selectedLeaderId = it
            if (it != -1) {
                // Moves the leader to index 0. For example, with ids [5, 7, 9] and leader 9,
                // member 9 is taken from index 2 and the list becomes [9, 5, 7]. The break is
                // needed because the list is changed while it is being iterated.
                for ((index, member) in memberList.withIndex()) {
                    if (selectedLeaderId == member.id) {
                        memberList.removeAt(index)
                        memberList.add(0, member)
                        break
                    }
                }
                // The adapter gets setMembers when a leader is set, and setMemberList when the id
                // is -1.
                assistantLeaderManageAdapter.setMembers(memberList, selectedLeaderId)
            } else {
                assistantLeaderManageAdapter.setMemberList(memberList, selectedLeaderId)
            }
        })
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, 2131034370)
        }.init()
        // The header count comes from this extra, so it does not change when members are
        // reordered.
        this.memberList = intent.getSerializableExtra("teamData") as ArrayList<MyTeamBean.MasterTeamInfoDetail>
        binding?.emptyText?.text = "团队成员(${memberList.size}人)"
        this.selectedLeaderId = intent.getIntExtra("currentAssistantLeaderId", -1)
        // Seeds the view model with the incoming id, and the same reordering is then done here on
        // the list.
        assistantLeaderManageViewModel.leaderId.value = selectedLeaderId
        if (selectedLeaderId != -1) {
            for ((index, member) in memberList.withIndex()) {
                if (selectedLeaderId == member.id) {
                    memberList.removeAt(index)
                    memberList.add(0, member)
                    break
                }
            }
        }
        binding?.titleCommon?.titleText?.text = "副队长管理"
        // Returns the current id as the result before closing, so the caller can update its own
        // view.
        binding?.titleCommon?.backIcon?.click(
                click =
                {
                    val intent = Intent()
                    intent.putExtra("currentAssistantLeaderId", selectedLeaderId)
                    setResult(RESULT_OK, intent)
                    finish()
                }
        )


        binding?.memberList?.layoutManager = LinearLayoutManager(this)
        assistantLeaderManageAdapter = AssistantLeaderManageAdapter(this)
        binding?.memberList?.adapter = assistantLeaderManageAdapter
        // The time and member id from the adapter go straight to the dialog, with flag 0 for
        // removal and 1 for appointment.
        assistantLeaderManageAdapter.setRemoveMemberListener {
            time, memberId -> showConfirmDialog("确认解除副队长？", time, memberId, 0)
        }
        assistantLeaderManageAdapter.setAppointMemberListener {
            time, memberId ->
            showConfirmDialog("确认任命副队长？", time, memberId, 1)
        }
    }

    override fun onDestroy() {
        // Sets the same result as the back button.
        val intent = Intent()
        intent.putExtra("currentAssistantLeaderId", selectedLeaderId)
        setResult(RESULT_OK, intent)
        super.onDestroy()
    }

    /***
     * 显示提示弹窗
     * flag 0解除1任命
     */
    private fun showConfirmDialog(title: String, time: Int, memberId: Int, flag: Int) {
        // The field is overwritten each time, and the button lambdas read it when clicked, so they
        // dismiss the dialog that was built last.
        noticeDialog = CustomDialog.CustomDialogBuilder(this)
                .setTitle(title)
                .setCancelButton("取消") { noticeDialog.dismiss() }
                .setConfirmButton("确定") {
                    noticeDialog.dismiss()
                    // Only 0 leads to removal, and any other flag value leads to appointment.
                    if (flag == 0){
                        assistantLeaderManageViewModel.removeLeader(time, memberId)
                    }else{
                        assistantLeaderManageViewModel.appointLeader(time, memberId)
                    }
                }
                .create()
        noticeDialog.show()
    }
}
