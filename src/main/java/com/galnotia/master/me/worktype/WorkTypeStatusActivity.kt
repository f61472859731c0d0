/*
 * Shows the review result of a work-type certification for the order type passed in the intent. On
 * creation it styles the status bar, wires the back and warning clicks, and asks
 * WorkTypeStatusViewModel to query the result. The observer set in initViewObservable passes each
 * result to updateViews, which fills the name, ID, outlet, work-type and employment-type fields
 * and picks the status text or icon. A rejected result reveals the warning, whose dialog can send
 * the user to WorkTypeAuthenticationActivity with the cached work-type bean for the current order
 * type.
 */
package com.galnotia.master.me.worktype

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.WorkTypeAuthenticationResultBean
import com.galnotia.master.databinding.ActivityWorkTypeStatusBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.gyf.immersionbar.ImmersionBar

/**
 * 工种认证审核状态界面
 */
class WorkTypeStatusActivity : BaseActivity<ActivityWorkTypeStatusBinding, WorkTypeStatusViewModel>() {

    /**
     * Read from the "orderType" intent extra in onCreate; it also decides which cached work type
     * the confirm button forwards.
     */
    lateinit var orderType: String
    /**
     * Holds the last result delivered by the observer; it is set only in updateViews.
     */
    lateinit var workTypeAuthenticationResultBean: WorkTypeAuthenticationResultBean
    /**
     * Assigned in initViewObservable, and onCreate uses it on its last line, so that method must
     * have run by then or the lateinit access throws.
     */
    lateinit var workTypeStatusViewModel: WorkTypeStatusViewModel
    /**
     * Kept as a field so onDialogCancel, onDialogConfirm and onDestroy can dismiss the same dialog
     * instance.
     */
    private var dialog: CustomDialog? = null

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initContentView(bundle: Bundle?): Int = R.layout.activity_work_type_status

    override fun initViewObservable() {
        workTypeStatusViewModel = viewModel as WorkTypeStatusViewModel
        workTypeStatusViewModel.resultLiveData.observe(this) {
            updateViews(it)
        }
    }

    override fun initVariableId(): Int = 61

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //界面状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(true, R.color.semi_transparent_bg)
        immersionBar.init()
        // The extra must be present and be a String; a missing value makes the cast throw.
        orderType = intent.extras?.get("orderType") as String
        val title  = binding?.titleLayout?.titleText
        title?.text = "审核"
        val backIcon = binding?.titleLayout?.backIcon
        backIcon?.click({
            onBackClicked(it)
        })
        val warning = binding?.tvWarning
        warning?.click({
            onWarningClicked(it)
        })
        workTypeStatusViewModel.queryWorkTypeAuthenticationResult(orderType)
    }

    private fun updateViews(bean: WorkTypeAuthenticationResultBean) {
        workTypeAuthenticationResultBean = bean
        // Work-type and employment-type names are resolved against the list cached under
        // "workTypeCache", not taken from the result.
        val workTypeList =
            PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
        binding?.tvName?.text = workTypeAuthenticationResultBean.name
        binding?.tvIdCard?.text = workTypeAuthenticationResultBean.idCard
        binding?.tvOutletsName?.text = workTypeAuthenticationResultBean.outletsInfoName

        binding?.tvWorkType?.text =
            WorkTypeLookup.getWorkTypeName(workTypeAuthenticationResultBean.orderType, workTypeList)
        binding?.tvEmploymentType?.text = WorkTypeLookup.getEmploymentTypeName(
            workTypeAuthenticationResultBean.orderType,
            workTypeAuthenticationResultBean.employmentType,
            workTypeList
        )

        // Any status other than these four leaves the views as the layout or an earlier result set
        // them.
        when(workTypeAuthenticationResultBean.status) {
            "REJECTED" -> {
                binding?.tvStatus?.visibility = View.GONE
                binding?.ivStatus?.visibility = View.VISIBLE
                binding?.ivStatus?.setImageResource(R.drawable.refuse_icon)
                // Only the rejected state shows the warning, and the warning is the only way to
                // open the reject dialog.
                binding?.tvWarning?.visibility = View.VISIBLE
            }
            "IN_REVIEW", "NOT_ASSESSMENT" -> {
                binding?.tvStatus?.visibility = View.VISIBLE
                binding?.tvStatus?.text = "审核中"
                binding?.ivStatus?.visibility = View.GONE
            }
            "APPROVED" -> {
                binding?.tvStatus?.visibility = View.GONE
                binding?.ivStatus?.visibility = View.VISIBLE
                binding?.ivStatus?.setImageResource(R.drawable.approved_icon)
            }
        }


    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onWarningClicked(v: View) {
        showRejectDialog()
    }

    private fun showRejectDialog() {
        dialog = CustomDialog.CustomDialogBuilder(this)
            .setCancelable(false)
            .setTitle("温馨提示")
            .setMessage("考核失败，请选择无需认证工种接单")
            .setCancelButton("取消") {
                onDialogCancel(it)
            }
            .setConfirmButton("确定") {
                onDialogConfirm(it)
            }
            .create()
        dialog?.show()
    }

    private fun onDialogCancel(v: View) {
        dialog?.dismiss()
    }

    private fun onDialogConfirm(v: View) {
        dialog?.dismiss()
        val intent = Intent(this, WorkTypeAuthenticationActivity::class.java)
        val bundle = Bundle()
        val workTypeList = PreferenceCache.getInstance(this).getWorkTypeList("workTypeCache")
        // For any other order type the bundle stays empty, and the next screen gets no work-type
        // bean.
        when(orderType) {
            "LOADING_UNLOADING" -> {
                // The non-null assertion requires the cache to contain this type; otherwise the
                // click throws.
                val bean = WorkTypeLookup.findWorkType("LOADING_UNLOADING", workTypeList)!!
                bundle.putSerializable("workTypeCacheBean", bean)
            }
            "FORKLIFT" -> {
                val bean = WorkTypeLookup.findWorkType("FORKLIFT", workTypeList)!!
                bundle.putSerializable("workTypeCacheBean", bean)
            }
        }
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so leaving the certification screen
        // does not return to the old result.
        finish()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving its
        // activity's window.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
    }
}
