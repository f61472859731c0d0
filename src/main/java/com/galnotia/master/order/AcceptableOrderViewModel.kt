/*
 * Android view model that loads orders available to take, checks whether a chosen order is still
 * free and then tries to accept it. checkOrderStatus calls acceptableOrder only when the server
 * reports the order as available. Otherwise it marks the order as taken. Each request runs on
 * Dispatchers.IO, and its result is written to LiveData after the IO block returns. The order list
 * is fetched on resume only while no list has been stored yet.
 */
package com.galnotia.master.order

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.OrderBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptableOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Incremented after each successful list load; the list request does not use it.
     */
    var pageNumber = 0
    val orderListData = MutableLiveData<ArrayList<OrderBean>>()
    /**
     * Set to an order number when the status check finds that the order was taken by someone else.
     */
    val takenOrderNum = MutableLiveData("")
    /**
     * Set to the order number on a successful accept and reset to an empty string on any failure,
     * so observers can tell the two outcomes apart.
     */
    val acceptedOrderNum = MutableLiveData("")

    override fun onCreate() {
    }

    override fun onResume() {
        super.onResume()
        // A failed load leaves the value null, so the next resume retries the request.
        if (orderListData.value == null) {
            getOrderList()
        }
    }

    fun acceptableOrder(orderNum: String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.acceptOrder(1, orderNum)
            }
            if (result.code == "ok") {
                CustomToast.showToast(getApplication(), "抢单成功")
                acceptedOrderNum.value = orderNum
            } else {
                acceptedOrderNum.value = ""
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            acceptedOrderNum.value = ""
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun checkOrderStatus(orderNum: String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiRequests.checkAcceptableOrderStatus(1, orderNum)
            }
            if (result.code == "ok") {
                // A true value means the order can still be taken, so the accept request follows
                // straight after this check.
                if (result.data!!) {
                    // 去抢单
                    acceptableOrder(orderNum)
                } else {
                    // 已被抢单
                    CustomToast.showToast(getApplication(), "订单已被抢")
                    takenOrderNum.value = orderNum
                }
            } else {
                // The loading dialog is cancelled only on failure paths in this method.
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun getOrderList() {
        launch({
            val result = withContext(Dispatchers.IO) {
                // Without a cached location, the request is sent with an empty city code and null
                // coordinates.
                val bean = PreferenceCache.getInstance(getApplication()).getObject("locationInfo", CustomLocationBean::class.java)
                ApiRequests.requestAcceptableOrderList(1, bean?.cityCode ?: "", bean?.latitude, bean?.longitude)
            }
            if (result.code == "ok") {
                orderListData.value = result.data!!
                ++pageNumber
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
