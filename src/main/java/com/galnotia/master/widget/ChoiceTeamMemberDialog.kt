/*
 * Builds and immediately shows a full-width bottom sheet that lists the given team members through
 * ChoiceTeamMemberAdapter and lets the user pick workers for one order. The constructor inflates
 * the layout, styles the window, wires the four buttons and shows the dialog. The caller must
 * register setConfirmListener right after construction, before the user can press confirm. On
 * confirm, the adapter's selected ids become one WorkerOrderTeamParticipants each, all tagged with
 * the same order number, and the list is handed to the listener.
 */
package com.galnotia.master.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.ChoiceTeamMemberAdapter
import com.galnotia.master.bean.MyTeamBean
import com.galnotia.master.bean.WorkerOrderTeamParticipants
import com.galnotia.master.databinding.DialogChoiceMasterCompleteServiceBinding
import com.galnotia.master.utils.click

/**
 * 团队成员选工人
 */
class ChoiceTeamMemberDialog(
    activity: Activity,
    memberList: ArrayList<MyTeamBean.MasterTeamInfoDetail>,
    orderNum: String
) {

    /**
     * Private copy of the constructor list, used by toggleSelectAll to compare the selection count
     * against the total.
     */
    private val memberList = arrayListOf<MyTeamBean.MasterTeamInfoDetail>()

    lateinit var adapter: ChoiceTeamMemberAdapter

    private var keyword = ""

    private var binding: DialogChoiceMasterCompleteServiceBinding? = null
    private var dialog: Dialog? = null

    /**
     * Set only through setConfirmListener; because it is lateinit, invoking it before that call
     * throws.
     */
    private lateinit var  confirmListener: (list: ArrayList<WorkerOrderTeamParticipants>) -> Unit


    init {
        this.memberList.clear()
        this.memberList.addAll(memberList)
        val inflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choice_master_complete_service, null, false)
        dialog = Dialog(activity, R.style.ActionSheetDialogStyle)
        dialog!!.setContentView(binding!!.root)
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.color.color_clear)
        window?.setWindowAnimations(R.style.BaseActionDialogBottomAnim)
        window?.setGravity(Gravity.BOTTOM)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // Tapping outside does not close the sheet; only the close icon, cancel, or a confirm with
        // a non-empty selection dismisses it.
        dialog!!.setCanceledOnTouchOutside(false)
        binding?.firstText?.click({
            toggleSelectAll()
        })
        binding?.iconImage?.click({
            onCloseClicked()
        })
        binding?.secondText?.click({
            onCancelClicked()
        })
        binding?.thirdText?.click({
            onConfirmClicked(activity, orderNum)
        })
        binding?.serviceList?.layoutManager = LinearLayoutManager(activity)
        adapter = ChoiceTeamMemberAdapter(activity)
        binding?.serviceList?.adapter = adapter
        // The adapter receives the constructor parameter rather than the copied field; both hold
        // the same elements here.
        adapter.setMembers(memberList)
        dialog?.show()
    }

    //全选和取消全选
    private fun toggleSelectAll() {

        // Example: with 5 members and 3 selected, 3 < 5, so everyone becomes selected; with 5 of 5
        // selected, the selection is cleared.
        if (adapter.selectedIds.size < memberList.size) {
            // 已选择的数量小于总数量，点击后执行全选操作
            adapter.selectAll()
        } else {
            // 已选择的数量等于总数量，点击后执行取消全选操作
            adapter.clearSelection()
        }

    }



    /**
     * 关闭点击
     */
    private fun onCloseClicked() {
        dialog?.dismiss()

    }

    /**
     * 取消点击
     */
    private fun onCancelClicked() {
        dialog?.dismiss()
    }

    /**
     * 确定点击
     */
    private fun onConfirmClicked(activity: Activity, orderNum: String) {
        val selectedIds = adapter.selectedIds
        // An empty selection keeps the dialog open and only shows a toast.
        if(selectedIds.isEmpty()){
            CustomToast.showToast(activity,"请至少选择一位师傅")
        }else{
            dialog?.dismiss()
            val list = arrayListOf<WorkerOrderTeamParticipants>()
            // Each selected id gives one participant carrying the same orderNum, so 3 selected ids
            // produce a list of 3 entries.
            selectedIds.forEach {
                list.add(WorkerOrderTeamParticipants(it,orderNum))
            }
            confirmListener.invoke(list)
        }
    }

    /**
     * dialog 监听事件
     */
    fun setConfirmListener(listener: (list: ArrayList<WorkerOrderTeamParticipants>) -> Unit) {
        this.confirmListener = listener
    }


}
