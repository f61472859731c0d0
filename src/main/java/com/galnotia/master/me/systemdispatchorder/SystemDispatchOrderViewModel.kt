/*
 * Fetches pages of system-dispatched orders in "CREATED" status near the cached location and posts
 * each page to records. It also submits an operation of a given type on one order and reports
 * success back to the bound activity. Network calls run on Dispatchers.IO, and results are handled
 * back in the launch block. bindActivity must be called before systemOrderOperate, because that
 * method reads the lateinit activity.
 */
package com.galnotia.master.me.systemdispatchorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.SystemDispatchOrderBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SystemDispatchOrderViewModel(application: Application) : BaseViewModel(application) {

    companion object {}

    /**
     * Set only by bindActivity; used for the loading dialog and for the success callback.
     */
    lateinit var activity: SystemDispatchOrderActivity

    val records = MutableLiveData<ArrayList<SystemDispatchOrderBean.Record>>()

    val loading = MutableLiveData(false)

    /**
     * Number of the last page that returned records; it is not advanced by empty pages.
     */
    var page: Int = 1

    fun getOrderList(mode: Int /**0:首次加载  其他:加载下一页*/) {
        launch({
            val result = withContext(Dispatchers.IO) {

                // Mode 0 always requests page 1; otherwise the next page is requested, e.g. page 2
                // requests 3.
                val current = if (mode == 0) 1 else page + 1

                // When no location is cached, null latitude and longitude are passed to the
                // request.
                val locationBean  =  PreferenceCache.getInstance(getApplication<Application>())
                    .getObject("locationInfo", CustomLocationBean::class.java)

                ApiRequests.requestSystemDispatchOrders(
                    1,
                    current,
                    locationBean?.latitude,
                    locationBean?.longitude,
                    "CREATED"
                )
            }
            if (result.code == "ok") {
                val tempResult = result.data!!.records

                // An empty or missing page leaves page unchanged, so the next load asks for the
                // same page number again.
                if (tempResult != null && tempResult.isNotEmpty()) {
                    if (mode == 0) {
                        page = 1
                    } else {
                        page++
                    }
                }
                // Replaces the list with this page alone; a missing list is posted as an empty one.
                records.value = tempResult ?: arrayListOf()

            } else {

                // Posting an empty list lets observers clear the view after a failed response.
                records.value = arrayListOf()
                CustomToast.showToast(getApplication<Application>(), result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
            records.value = arrayListOf()
            CustomToast.showToast(getApplication<Application>(), it.message ?: it.toString())
        })
    }

    fun bindActivity(systemDispatchOrderActivity: SystemDispatchOrderActivity) {
        activity = systemDispatchOrderActivity
    }


    fun systemOrderOperate(record: SystemDispatchOrderBean.Record, type: String) {

        // Throws UninitializedPropertyAccessException if bindActivity has not run.
        LoadingDialog .showLoading(activity, "提交中", false)
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.systemDispatchOrderOperate(1, record.orderNum, type)
            }
            // The dialog is dismissed on both the result path and the error path.
            LoadingDialog.cancelLoading()
            if (result.code == "ok") {
                // A response with code "ok" whose data is not true still counts as failure and
                // shows the server message.
                if(result.data == true){
                    activity.onOperationSuccess(type)
                }else{
                    CustomToast.showToast(getApplication<Application>(), result.msg)
                }

            } else {
                CustomToast.showToast(getApplication<Application>(), result.msg)
            }


        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })

    }


}
