/*
 * Lets a worker choose work types, submit them, and see the authentication status for an order
 * type. initViewObservable connects the view model's LiveData to three targets: the adapter, a
 * cached loading/unloading list and the status label. A separate listener on the LiveDataBus key
 * orderType asks the view model for that type's status. On submit, selections from the adapter and
 * the cached list are merged into one request.
 */
package com.galnotia.master.me.worktype

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnotia.master.R
import com.galnotia.master.adapter.ChoiceWorkTypeAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MasterOrderTypesBean
import com.galnotia.master.bean.WorkTypeAuthenticationResultBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.databinding.ActivityAddWorkTypeBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomToast
import com.gyf.immersionbar.ktx.immersionBar

class AddWorkTypeActivity : BaseActivity<ActivityAddWorkTypeBinding, AddWorkTypeViewModel>() {

    /**
     * Set by casting the base viewModel in initViewObservable. Every later handler, including the
     * bus observer, depends on that assignment having happened first.
     */
    lateinit var  addWorkTypeViewModel:AddWorkTypeViewModel
    lateinit var choiceWorkTypeAdapter:ChoiceWorkTypeAdapter
    private var selectedTypes = ArrayList<MasterOrderTypesBean>()
    /**
     * Holds the latest non-empty loading/unloading type list. It is never shown in the recycler
     * view and is only read when submitting.
     */
    private var loadingUnloadingTypes=ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>()

    private val pendingTypes=ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_work_type
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewObservable() {
        addWorkTypeViewModel=viewModel as AddWorkTypeViewModel
        addWorkTypeViewModel.loadUnloadEmploymentTypes.observe(this, Observer {
           updateLoadingUnloadingTypes(it)
        })
        addWorkTypeViewModel.authenticationResult.observe(this,Observer{
            showAuthenticationStatus(it)
        })
        addWorkTypeViewModel.temporaryWorkersEmploymentTypes.observe(this,Observer(){
            refreshAdapterData(it)
        })

    }

    override fun initParam(savedInstanceState: Bundle?){
      // observeForever is not tied to the activity lifecycle. Without the matching removeObserver
      // in onDestroy, this observer would keep receiving values after the activity is destroyed.
      LiveDataBus.getLiveData<String>("orderType").observeForever(orderTypeObserver)
    }

    private val orderTypeObserver=Observer<String>(){
        onOrderTypeChanged(it)
    }

    private fun onOrderTypeChanged(it:String){
      addWorkTypeViewModel.getAuthenticationStatus(it)
    }

    private fun updateLoadingUnloadingTypes(list:ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>){
        // An empty list is ignored, so previously cached types and their selections survive an
        // empty refresh.
        if (list.isNotEmpty()){
            loadingUnloadingTypes.clear()
            loadingUnloadingTypes.addAll(list)
        }
    }

    private fun showAuthenticationStatus(bean:WorkTypeAuthenticationResultBean?){
        if (bean!=null){
            // A null bean, or any status other than the four listed, leaves the label text
            // unchanged.
            when(bean.status){
                "NOT_ASSESSMENT"->{
                    binding?.statusText?.text="未考核"
                }
                "REJECTED"->{
                    binding?.statusText?.text="认证未通过"
                }
                "IN_REVIEW"->{
                    binding?.statusText?.text="审核中"
                }
                "APPROVED"->{
                 binding?.statusText?.text="已认证"
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar{
            fitsSystemWindows(true,R.color.color_bg_nav)
        }
        binding?.titleCommon?.titleText?.text="添加工种"
        binding?.titleCommon?.backIcon?.click(this::onBackClick)
        binding?.submitText?.click(this::onSubmitClick)
        val itemDecoration= DividerItemDecoration(this,DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider_light_gray_57)!!)
        binding?.recyclerView?.addItemDecoration(itemDecoration)
        binding?.recyclerView?.layoutManager=LinearLayoutManager(this)
        choiceWorkTypeAdapter= ChoiceWorkTypeAdapter(this)
        binding?.recyclerView?.adapter=choiceWorkTypeAdapter

    }

    private fun onBackClick(v: View){
        finish()
    }

    private fun onSubmitClick(v:View){
        // Cleared first so repeated taps rebuild the list instead of appending duplicates.
        selectedTypes.clear()
        choiceWorkTypeAdapter.getEmploymentTypes().forEach {
            if (it.selectedTag){
                // Adapter items are tagged TEMPORARY_WORKERS and cached loading items
                // LOADING_UNLOADING. For example, two selected adapter rows plus one selected
                // cached row give three beans, adapter ones first.
                selectedTypes.add(MasterOrderTypesBean(it.type,"TEMPORARY_WORKERS"))
            }
        }
        if (loadingUnloadingTypes.isNotEmpty()){
            loadingUnloadingTypes.forEach {
                if (it.selectedTag){
                    selectedTypes.add(MasterOrderTypesBean(it.type,"LOADING_UNLOADING"))
                }
            }
        }
        // If nothing is selected in either source, a toast is shown and no request is sent.
        if (selectedTypes.isEmpty()){
            CustomToast.showToast(this,"请至少选择一个工种")
            return
        }
        addWorkTypeViewModel.addWorkType(selectedTypes)

    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getLiveData<String>("orderType").removeObserver(orderTypeObserver)
    }

    /**
     * Replaces the adapter's data. The selectedTag on these items is what onSubmitClick later
     * reads back through getEmploymentTypes.
     */
    private fun refreshAdapterData(list:ArrayList<WorkTypeCacheBean.EmploymentTypeResponse>){
        choiceWorkTypeAdapter.setEmploymentTypes(list)
    }
}
