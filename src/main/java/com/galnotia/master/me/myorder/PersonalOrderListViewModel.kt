/*
 * Loads one page of the user's personal orders in the background and publishes it through
 * orderRecords. A reload asks for page 1 and a load-more asks for page + 1; a non-ok response or a
 * failure gives observers an empty list, plus a toast or a log entry.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.PersonalOrderBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalOrderListViewModel(application: Application) : BaseViewModel(application) {
    companion object

    val orderRecords = MutableLiveData<ArrayList<PersonalOrderBean.Record>>()

    /**
     * Advanced only after a page that has records, so an empty page is requested again next time:
     * page 3 with loadModel 1 requests page 4, and if page 4 is empty, page stays 3.
     */
    var page: Int = 1

    fun getOrderList(
        loadModel: Int,
        orderStatus: List<String>,
        isPaid: Boolean?,
        isFullScore: Boolean
    ) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // loadModel 0 reloads from the first page, anything else loads the next one
                val pageTemp = if (loadModel == 0) 1 else page + 1
                ApiRequests.requestPersonalOrderList(1, pageTemp, orderStatus, isPaid, isFullScore)
            }
            if (response.code == "ok") {
                val temp = response.data!!.records
                if (!temp.isNullOrEmpty()) {
                    if (loadModel == 0) {
                        page = 1
                    }else{
                        page++
                    }
                }
                orderRecords.value = temp ?: ArrayList()
            } else {
                orderRecords.value = ArrayList()
                CustomToast.showToast(getApplication(), response.msg)
            }

        },{
            orderRecords.value = ArrayList()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })

    }

}
