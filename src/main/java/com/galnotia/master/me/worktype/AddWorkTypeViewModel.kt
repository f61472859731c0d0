/*
 * Loads the cached work types and the user's already-added work types, then marks which employment
 * types under the loading-unloading and temporary-workers types are already selected. Both marked
 * lists are published through LiveData for the screen. Marking always ends with a query for the
 * loading-unloading authentication result. That result decides whether the screen opens the
 * authentication form or the status page. onCreate must run before any other call, because it
 * fills the lateinit cache fields every other method reads.
 */
package com.galnotia.master.me.worktype

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.AddedWorkTypeBean
import com.galnotia.master.bean.MasterOrderTypesBean
import com.galnotia.master.bean.WorkTypeAuthenticationResultBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.bean.WorkTypeCacheBean.EmploymentTypeResponse
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.WorkTypeLookup
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddWorkTypeViewModel(application: Application) : BaseViewModel(application) {

    lateinit var workTypeList: ArrayList<WorkTypeCacheBean>
    private lateinit var loadUnloadWorkTypeCacheBean: WorkTypeCacheBean
    private lateinit var oddJobWorkTypeCacheBean: WorkTypeCacheBean
    private var addedWorkTypeList = MutableLiveData<ArrayList<AddedWorkTypeBean>>()
    var loadUnloadEmploymentTypes = MutableLiveData<ArrayList<EmploymentTypeResponse>>()
    val authenticationResult = MutableLiveData<WorkTypeAuthenticationResultBean?>()
    var temporaryWorkersEmploymentTypes = MutableLiveData<ArrayList<EmploymentTypeResponse>>()

    /**
     * Copies each cache bean's employment types into a fresh list, then sets selectedTag on every
     * entry whose type matches an added item of the same order type. For example, an added item
     * (LOADING_UNLOADING, X) marks entry X in the loading list only. The new lists hold the same
     * element objects as the cache beans, so the tags also show on the beans. Tags already set
     * stay set.
     */
    private fun markSelectedEmploymentTypes(list: ArrayList<AddedWorkTypeBean>) {
        val tempLoadUnloadList = ArrayList<EmploymentTypeResponse>().apply {
            // Throws if the cache bean has no employment types; the failure reaches launch's error
            // block, which calls this method again.
            addAll(loadUnloadWorkTypeCacheBean.employmentTypeResponses!!)
        }
        val tempHomeWorkList = ArrayList<EmploymentTypeResponse>().apply {
            addAll(oddJobWorkTypeCacheBean.employmentTypeResponses!!)
        }
        // Items with any other order type are skipped, and duplicate items just set the same tag
        // twice.
        list.forEach {
            when (it.orderType) {
                "LOADING_UNLOADING" -> {
                    tempLoadUnloadList.forEach { temp ->
                        if (it.employmentType == temp.type) {
                            temp.selectedTag = true
                        }
                    }
                }
                "TEMPORARY_WORKERS" -> {
                    tempHomeWorkList.forEach { temp ->
                        if (it.employmentType == temp.type) {
                            temp.selectedTag = true
                        }
                    }
                }
            }
        }
        // LiveData's value setter needs the main thread; this runs after withContext has returned
        // from the IO dispatcher.
        loadUnloadEmploymentTypes.value = tempLoadUnloadList
        temporaryWorkersEmploymentTypes.value = tempHomeWorkList
        // Chained here so the authentication query starts only after the selections are published.
        getAuthenticationStatus("LOADING_UNLOADING")
    }

    fun addWorkType(postList: ArrayList<MasterOrderTypesBean>) {
        launch({
            val resp = withContext(Dispatchers.IO)
            {
                // Runs the request on the IO dispatcher; the response is handled back in the
                // calling context.
                ApiRequests.addWorkType(1, postList)
            }
            if (resp.code == "ok") {
                // The success toast needs both code "ok" and data true; a null data throws into
                // the error block, which only logs.
                if (resp.data!!) {
                    CustomToast.showToast(getApplication(), "提交成功")
                } else {
                    CustomToast.showToast(getApplication(), resp.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), resp.msg)
            }

        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 首次加载，请求已经添加的工种列表
     */
    fun getAddedWorkTypeList() {
        // Every path ends in markSelectedEmploymentTypes, so the lists are still published and the
        // authentication query still runs when the request fails.
        launch({
            val resp = withContext(Dispatchers.IO)
            {
                ApiRequests.requestAddedWorkTypeList(1)
            }
            if (resp.code == "ok") {
                val list = resp.data
                if (list == null || list.isEmpty()) {
                    // 通知界面显示数据
                    markSelectedEmploymentTypes(ArrayList())
                } else {
                    markSelectedEmploymentTypes(list)
                }
            } else {
                markSelectedEmploymentTypes(arrayListOf())
                CustomToast.showToast(getApplication(), resp.msg)
            }

        }, {
            markSelectedEmploymentTypes(arrayListOf())
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun getAuthenticationStatus(orderType: String) {
        launch({
            val resp = withContext(Dispatchers.IO)
            {
                ApiRequests.queryWorkTypeAuthenticationResult(1, orderType)
            }
            if (resp.code == "ok") {
                if (resp.data != null) {
                    // Only a loading-unloading result is stored; a null data leaves the earlier
                    // value unchanged.
                    when (orderType) {
                        // 装卸
                        "LOADING_UNLOADING" -> {
                            authenticationResult.value = resp.data!!
                        }

                        // 叉车
                        "FORKLIFT" -> {

                        }
                    }
                }
            } else {
                CustomToast.showToast(getApplication(), resp.msg)
            }

        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * Reads the cache first because the calls after it use workTypeList and the two beans.
     */
    override fun onCreate() {
        super.onCreate()
        workTypeList =
            PreferenceCache.getInstance(getApplication()).getWorkTypeList("workTypeCache")
        // Throws if the cached list has no loading-unloading entry.
        loadUnloadWorkTypeCacheBean =
            WorkTypeLookup.findWorkType("LOADING_UNLOADING", workTypeList)!!
        oddJobWorkTypeCacheBean = WorkTypeLookup.findWorkType("TEMPORARY_WORKERS", workTypeList)!!
        getAddedWorkTypeList()
    }

    fun openAuthentication() {
        // A null result means none has been loaded, so the user goes to the authentication form
        // with the cache bean. Any stored result opens the status page instead.
        when (authenticationResult.value) {
            null -> {
                val bundle = Bundle()
                bundle.putSerializable("workTypeCacheBean", loadUnloadWorkTypeCacheBean)
                startActivity(WorkTypeAuthenticationActivity::class.java, bundle)
            }
            else -> {
                openWorkTypeStatus("LOADING_UNLOADING")
            }
        }
    }

    private fun openWorkTypeStatus(orderType: String) {
        val bundle = Bundle()
        bundle.putString("orderType", orderType)
        startActivity(WorkTypeStatusActivity::class.java, bundle)
    }

    fun doNothing() {

    }
}
