/*
 * Fetches one page of team orders on the IO dispatcher and posts the records to orderListLiveData,
 * remembering the page number between calls. Every outcome posts a list, an empty one on an error
 * code or an exception, so the observer always receives a value.
 */
package com.galnotia.master.me.myorder

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.TeamOrderBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamOrderListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The last page that returned records; it starts at 1.
     */
    var page = 1
    private val orderListLiveData = MutableLiveData<ArrayList<TeamOrderBean.Record>>() //订单列表

    fun getOrderListLiveData(): MutableLiveData<ArrayList<TeamOrderBean.Record>> {
        return orderListLiveData
    }

    fun loadOrders(getDataType: Int, orderStatus: List<String>, evaluateFlag: Boolean?, paymentFlag: Boolean,teamId:Int) {
        this.launch({
            val result = withContext(Dispatchers.IO) {
                // Refresh asks for the first page, load-more for the page after the last loaded one
                ApiRequests.requestTeamOrderList(1, if (getDataType == 0) 1 else page + 1, orderStatus, evaluateFlag,paymentFlag, teamId)
            }
            if (result.code == "ok"){
                val resultList = result.data!!.records
                // The page only moves when records came back. For example, from page 2 a load-more
                // with 10 records sets it to 3, while an empty result leaves it at 2, so the next
                // load-more asks for page 3 again.
                if (resultList?.isNotEmpty() == true){
                    if (getDataType == 0)page =1 else page+=1
                }
                // A null records field is posted as an empty list.
                orderListLiveData.value = resultList ?: ArrayList()
            }else {
                orderListLiveData.value = ArrayList()
                CustomToast.showToast(getApplication(), result.msg)
            }

        },{
            // The error block posts an empty list and logs the message without showing a toast.
            orderListLiveData.value = ArrayList()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    companion object
}
