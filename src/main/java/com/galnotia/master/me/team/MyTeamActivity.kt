/*
 * Shows the current user's team. The view model's team LiveData feeds bindTeamInfo, which sets the
 * role-based buttons, puts a leader entry at the head of memberList, finds the temporary leader
 * and hands both to MyTeamAdapter. onCreate and two LiveDataBus events trigger getTeamDataList
 * again. The toolbar and the "more" dialog open the add, remove and temporary-leader screens with
 * copies of memberList, or call the view model to remove a leader, exit or disband. Once data is
 * bound, memberList[0] is the leader entry, and several actions depend on that.
 */
package com.galnotia.master.me.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.MyTeamAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityMyTeamBinding
import com.galnotia.master.utils.click
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.MyTeamMoreDialog
import com.gyf.immersionbar.ImmersionBar

class MyTeamActivity : BaseActivity<ActivityMyTeamBinding, MyTeamViewModel>() {
    /**
     * Assigned only in initViewObservable; because it is lateinit, any use before that throws.
     */
    lateinit var myTeamViewModel: MyTeamViewModel
    lateinit var myTeamMoreDoDialog: MyTeamMoreDialog
    lateinit var noticerDialog: CustomDialog
    /**
     * Id of the first TEMP_LEADER entry in memberList, or -1 when there is none; it is passed to
     * the adapter along with memberList.
     */
    var assistantLeaderId: Int = -1
    lateinit var myTeamAdapter: MyTeamAdapter
    /**
     * Holds the leader entry first, then the members of the last bound bean; the adapter and the
     * child screens receive this list or copies of it.
     */
    val memberList = arrayListOf<MyTeamBean.MasterTeamInfoDetail>()

    companion object{
        // The temporary-leader screen is also started with this code, so its result is handled by
        // the same branch in onActivityResult.
        const val CODE_ADD_MEMBER = 1001
        const val CODE_REMOVE_MEMBER = 1002
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_team
    }

    override fun initVariableId(): Int {
        return 31
    }

    override fun initViewObservable() {
        myTeamViewModel = viewModel as MyTeamViewModel
        //根据团队数据改变UI
        myTeamViewModel.teamLiveData.observe(this) { bean ->
            bindTeamInfo(bean)
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // observeForever is not tied to the lifecycle, so onDestroy must remove both registrations
        // or the bus keeps this activity reachable.
        LiveDataBus.getLiveData<Boolean>("teamMember").observeForever(teamChangeObserver)
        LiveDataBus.getLiveData<Boolean>("assistantLeader").observeForever(teamChangeObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this code are read. A returned id that differs from the current one
        // re-binds the adapter without a refetch; for example, -1 followed by a returned 57 calls
        // setData with 57.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_ADD_MEMBER) {
            val currentAssistantLeaderId =
                data?.getIntExtra("currentAssistantLeaderId", -1)
            if (currentAssistantLeaderId != assistantLeaderId){
                assistantLeaderId = currentAssistantLeaderId!!
                myTeamAdapter.setData(memberList, assistantLeaderId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //状态栏设置
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true, 2131034370)
        }.init()
        super.onCreate(savedInstanceState)
        binding?.titleBar?.titleText?.text = "我的团队"
        binding?.titleBar?.backIcon?.let { it.click(::onBackClick) }
        binding?.ignoreClickText?.let { it.click(::onIgnoreClick) }
        binding?.memberRecyclerView?.layoutManager = LinearLayoutManager(this)
        myTeamAdapter = MyTeamAdapter(this)
        binding?.memberRecyclerView?.adapter = myTeamAdapter
        binding?.addMemberIcon?.let { it.click(::onAddMemberClick) }
        binding?.moreIcon?.let { it.click(::onMoreClick) }
        // Initial fetch. myTeamViewModel is set only in initViewObservable, so this line relies on
        // the base onCreate having called it already.
        myTeamViewModel.getTeamDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<Boolean>("teamMember").removeObserver(teamChangeObserver)
        LiveDataBus.getLiveData<Boolean>("assistantLeader").removeObserver(teamChangeObserver)
    }

    /**
     * A single observer is shared by both bus keys, so one removeObserver per key in onDestroy
     * undoes each registration.
     */
    private val teamChangeObserver: Observer<Boolean> = Observer {
        onTeamChanged(it)
    }
    private fun onTeamChanged(b: Boolean) {
        // A false event is ignored. Only true triggers a refetch, and its result comes back
        // through teamLiveData into bindTeamInfo.
        if (b){
            myTeamViewModel.getTeamDataList()
        }
    }

    /**
     * A null bean shows the empty layout and leaves memberList, the role and the adapter as they
     * were.
     */
    private fun bindTeamInfo(bean: MyTeamBean?) {
        if (bean != null) {
            //1.根据角色显示按钮
            if (!bean.personal){
                val userInfoBean =
                    PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
                for (item in bean.masterTeamInfoDetails){
                    if (item.masterId == userInfoBean.id){
                        myRole = item.role
                        myDetailId = item.id
                        if (myRole == "LEADER" || myRole == "TEMP_LEADER"){
                            binding?.addMemberIcon?.visibility = View.VISIBLE
                            binding?.moreIcon?.visibility = View.VISIBLE
                        } else {
                            binding?.addMemberIcon?.visibility = View.GONE
                            binding?.moreIcon?.visibility = View.GONE
                        }
                        break
                    }
                }
            } else {
                // A personal team is treated as led by the user; myDetailId is not changed here.
                myRole = "LEADER"
                binding?.addMemberIcon?.visibility = View.VISIBLE
                binding?.moreIcon?.visibility = View.VISIBLE
            }
            //2.将队长信息加入列表首位
            val masterTeamInfoDetail = MyTeamBean.MasterTeamInfoDetail(bean.avatar, bean.teamLeaderId,
                bean.teamLeaderId, bean.teamName, bean.personal, bean.phoneNum, "LEADER", bean.teamId)
            // This inserts into the bean's own list, which puts the leader at index 0 of
            // memberList. removeAt(0) in showMoreDialog and memberList[0].teamId in
            // onAddMemberClick depend on this position.
            bean.masterTeamInfoDetails.add(0, masterTeamInfoDetail)
            //3.根据列表,找出临时班长ID
            memberList.clear()
            memberList.addAll(bean.masterTeamInfoDetails)
            // The first TEMP_LEADER in the list wins. If there is none, assistantLeaderId is -1.
            assistantLeaderId = -1
            for (item in memberList){
                if (item.role == "TEMP_LEADER"){
                    assistantLeaderId = item.id
                    break
                }
            }
            //4.根据数据显示相关UI
            binding?.teamLayout?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
            myTeamAdapter.setData(memberList, assistantLeaderId)
            // The count includes the inserted leader entry; for example, three members in the bean
            // show as 团队成员(4人).
            binding?.memberCountText?.text = "团队成员(${memberList.size}人)"
        } else {
            binding?.teamLayout?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onIgnoreClick(view: View) {
        //点击不做处理
    }

    private fun onAddMemberClick(view: View) {//添加成员
        val intent = Intent(this, AddTeamMemberActivity::class.java)
        val data = arrayListOf<MyTeamBean.MasterTeamInfoDetail>()
        data.addAll(memberList)
        intent.putExtra("teamData", data)
        // Uses the leader entry's teamId, which was filled from bean.teamId.
        intent.putExtra("teamId", memberList[0].teamId)
        startActivityForResult(intent, CODE_ADD_MEMBER)
    }

    private var myRole: String = ""
    private var myDetailId = -1
    private fun onMoreClick(view: View) {//显示更多弹窗
        showMoreDialog()
    }

    private fun showMoreDialog() {
        // A new dialog is built on each click with the role from the last bind, so it reflects the
        // latest data.
        myTeamMoreDoDialog = MyTeamMoreDialog(this, myRole)
        myTeamMoreDoDialog.setRemoveMemberListener {//移除团队成员
            myTeamMoreDoDialog.dismissDialog()
            val intent = Intent(this, RemoveTeamMemberActivity::class.java)
            val data = arrayListOf<MyTeamBean.MasterTeamInfoDetail>()
            data.addAll(memberList)
            // Drops the leader entry so the leader is not offered for removal.
            data.removeAt(0)
            intent.putExtra("teamData", data)
            startActivityForResult(intent, CODE_REMOVE_MEMBER)
        }
        myTeamMoreDoDialog.setManageLeaderListener {//管理临时班长
            myTeamMoreDoDialog.dismissDialog()
            val intent = Intent(this, AssistantLeaderManageActivity::class.java)
            val data = arrayListOf<MyTeamBean.MasterTeamInfoDetail>()
            data.addAll(memberList)
            // The leader entry is removed here too, so this screen receives only the other
            // members.
            data.removeAt(0)
            intent.putExtra("teamData", data)
            intent.putExtra("currentAssistantLeaderId", assistantLeaderId)
            // Started with CODE_ADD_MEMBER so that onActivityResult reads currentAssistantLeaderId
            // from its result.
            startActivityForResult(intent, CODE_ADD_MEMBER)
        }
        myTeamMoreDoDialog.setDisbandTeamListener {//解散团队
            myTeamMoreDoDialog.dismissDialog()
            showDisbandDialog()
        }
        myTeamMoreDoDialog.setRemoveLeaderListener {//取消临时队长
            myTeamMoreDoDialog.dismissDialog()
            // Both this action and exitTeam use myDetailId, the user's own detail id found in
            // bindTeamInfo; it stays -1 if no match was ever found.
            myTeamViewModel.removeLeader(myDetailId)
        }
        myTeamMoreDoDialog.setExitTeamListener {//退出团队
            myTeamMoreDoDialog.dismissDialog()
            myTeamViewModel.exitTeam(myDetailId)
        }
    }

    private fun showDisbandDialog() {//开启解散团队弹窗
        // Kept in a field so the cancel and confirm handlers can dismiss the same dialog.
        noticerDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("确认解散团队？")
            .setCancelButton(
                "取消",
                listener = ::onCancelDisbandClick
            )
            .setConfirmButton(
                "确定",
                listener = ::onConfirmDisbandClick
            )
            .create()
        noticerDialog.show()
    }

    private fun onCancelDisbandClick(view: View) {
        noticerDialog.dismiss()
    }

    private fun onConfirmDisbandClick(view: View) {
        noticerDialog.dismiss()
        // The dialog is dismissed first, then the view model is asked to disband the team.
        myTeamViewModel.disbandMyTeam()
    }
}
