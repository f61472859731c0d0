/*
 * Loads details for two kinds of orders and runs the status check that leads to accepting an order
 * or signing up, publishing each result to the UI through LiveData. The caller sets acceptOrderNum
 * or oddJobOrderNum and orderType first, then calls fetchByType to load details and checkByType to
 * check status. When the server confirms the order is still open, the check chains into
 * acceptableOrder or signUp. Each request runs through BaseViewModel's launch with the network
 * call on Dispatchers.IO. Server errors show the returned msg as a toast, while thrown errors are
 * only logged.
 */
package com.galnotia.master.order

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.OddJobOrderDetailsBean
import com.galnotia.master.bean.OrderDetailsBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderDetailsViewModel(application: Application) : BaseViewModel(application) {
    val orderDetails = MutableLiveData<OrderDetailsBean>()
    val oddJobOrderDetails = MutableLiveData<OddJobOrderDetailsBean>()
    /**
     * Starts false; toggleChecked flips it.
     */
    val checked = MutableLiveData<Boolean>(false)
    /**
     * These two numbers are read by fetchByType and checkByType, so they must be set before either
     * is called; otherwise the empty default is sent.
     */
    var acceptOrderNum = ""
    var oddJobOrderNum = ""

    /**
     * Only checkByType reads this; fetchByType takes its type as an argument instead.
     */
    var orderType = 0
        set(value) {
            field = value
        }
    /**
     * Receives the order number when the status check finds the order no longer available, so
     * observers can react to that specific order.
     */
    val takenOrderNum = MutableLiveData("")
    val acceptSuccess = MutableLiveData(false)
    val closedOrderNum = MutableLiveData("")
    val signUpResult = MutableLiveData("")

    /**
     * Called only from checkAcceptOrderStatus after the server reports the order is still
     * available, so it closes the loading dialog left open by that check.
     */
    private fun acceptableOrder(orderNum: String) {
        launch({
            val orderResponse =
                withContext(context = Dispatchers.IO) { ApiRequests.acceptOrder(1, orderNum) }
            LoadingDialog.cancelLoading()
            if (orderResponse.code == "ok")
                acceptSuccess.value = true
            else {
                CustomToast.showToast(getApplication(), orderResponse.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    private fun getAcceptOrderDetails(orderNum: String) {
        launch({
            val orderDetailsResponse = withContext(Dispatchers.IO) {
                // Reads the cached location on the IO thread; when nothing is stored, null
                // latitude and longitude are passed to the request.
                val customLocation = PreferenceCache.getInstance(getApplication<Application>()).getObject(
                    "locationInfo", CustomLocationBean::class.java
                )
                ApiRequests.acceptOrderDetails(1, orderNum, customLocation?.latitude, customLocation?.longitude)
            }
            LoadingDialog.cancelLoading()
            if (orderDetailsResponse.code == "ok")
                // The !! assumes an "ok" response always carries data; a null here throws instead
                // of posting.
                orderDetails.value = orderDetailsResponse.data!!
            else
                CustomToast.showToast(getApplication(), orderDetailsResponse.msg)
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    private fun getOddJobOrderDetails(releaseNum: String) {
        launch({
            val oddJobOrderDetailsResponse =
                withContext(Dispatchers.IO) { ApiRequests.requestOddJobOrderDetails(1, releaseNum) }
            LoadingDialog.cancelLoading()
            if (oddJobOrderDetailsResponse.code == "ok")
                oddJobOrderDetails.value = oddJobOrderDetailsResponse.data!!
            else
                CustomToast.showToast(getApplication(), oddJobOrderDetailsResponse.msg)
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun signUp(releaseNum: String) {
        launch({
            val response =
                withContext(Dispatchers.IO) { ApiRequests.oddJobOrderSignUp(1, releaseNum) }
            if (response.code == "ok") {
                // The returned string is published for observers to act on.
                signUpResult.value = response.data!!
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun checkAcceptOrderStatus(orderNum: String) {
        launch({
            val statusResponse =
                withContext(Dispatchers.IO) { ApiRequests.checkAcceptableOrderStatus(1, orderNum) }
            if (statusResponse.code == "ok") {
                // data is compared with true, so both false and null take the unavailable branch.
                if (statusResponse.data == true)
                    acceptableOrder(orderNum)
                else {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(), "订单已被抢")
                    takenOrderNum.value = orderNum
                }
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), statusResponse.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun checkOddJObOrderStatus(releaseNum: String) {
        launch({
            val response =
                withContext(Dispatchers.IO) { ApiRequests.checkOddJobOrderStatus(1, releaseNum) }
            if (response.code == "ok") {
                if (response.data == true)
                    signUp(releaseNum)
                else {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(), "报名结束")
                    // Like takenOrderNum, this marks which order was found closed.
                    closedOrderNum.value = releaseNum
                }
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun toggleChecked() {
        // Maps null or false to true and true to false, so an unset value counts as unchecked.
        checked.value = checked.value != true
    }

    fun fetchByType(type: Int) {
        // Types 0 and 2 both load accept-order details; any other value does nothing.
        when (type) {
            0 -> getAcceptOrderDetails(acceptOrderNum)
            1 -> getOddJobOrderDetails(oddJobOrderNum)
            2 -> getAcceptOrderDetails(acceptOrderNum)
        }
    }

    fun checkByType() {
        when (orderType) {
            0 -> checkAcceptOrderStatus(acceptOrderNum)
            1 -> checkOddJObOrderStatus(oddJobOrderNum)
            // Type 2 deliberately runs no status check, and unknown types are ignored.
            2 -> {}
        }
    }

    companion object
}
