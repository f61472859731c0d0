/*
 * Loads the odd-job order list for the cached location and runs a two-step sign-up, a status check
 * followed by the sign-up call. Each request runs in a coroutine from BaseViewModel.launch, with
 * the network call on Dispatchers.IO and the results handled after it returns. Results reach the
 * UI through the three LiveData fields. Every failure branch dismisses LoadingDialog and toasts
 * the server's msg, while thrown errors are only logged. This class only cancels the dialog and
 * never shows it.
 */
package com.galnotia.master.order

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.OddJobOrderBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OddJobOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Replaced as a whole list on each successful load. Items are never merged or appended.
     */
    val orderList = MutableLiveData<ArrayList<OddJobOrderBean>>()
    /**
     * Receives the release number whose release has ended. Its initial "" is delivered to
     * observers when they first subscribe.
     */
    val orderStatus = MutableLiveData<String>("")
    /**
     * Carries the non-empty string returned by a successful sign-up. Like orderStatus, it starts
     * as "".
     */
    val signUpResult = MutableLiveData<String>("")
    /**
     * 校验该零工订单状态
     */
    fun checkOrderStatus(releaseNum: String) {
        // The status check runs first, and sign-up is only sent when the server answers "ok" with
        // data true. Otherwise the server's message is shown; data false also marks the release
        // ended (orderStatus).
        launch(block = {
            val result = withContext(Dispatchers.IO) {
                ApiRequests.checkOddJobOrderStatus(1, releaseNum)
            }
            if (result.code == "ok") {
                // The data is read as a Boolean here.
                val check = result.data as Boolean
                if (check){
                    // The loading dialog is left open on this path, and signUp takes over from
                    // here.
                    signUp(releaseNum)
                }else{
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(),result.msg)
                    orderStatus.value = releaseNum
                }
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, onError = {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * 加载零工订单列表
     */
    fun loadOrderList() {
        launch(block = {
            val result = withContext(Dispatchers.IO) {
                // The preference cache is read inside the IO block along with the request.
                val cache = PreferenceCache.getInstance(getApplication())
                val locaState = cache.getObject("locationInfo", CustomLocationBean::class.java)
                // With no cached location, the request goes out with an empty city code and null
                // coordinates.
                ApiRequests.requestOddJobOrderList(
                    1,
                    locaState?.cityCode ?: "",
                    locaState?.latitude,
                    locaState?.longitude
                )
            }
            LoadingDialog.cancelLoading()
            if (result.code == "ok") {
                // On "ok", data is asserted non-null with !!.
                orderList.value = result.data!!
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, onError = {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    fun signUp(releaseNum: String) {
        launch(block = {
            val result = withContext(Dispatchers.IO) {
                ApiRequests.oddJobOrderSignUp(1, releaseNum)
            }
            if (result.code == "ok") {
                val code = result.data
                if (!code.isNullOrEmpty()) {
                    // The loading dialog is not cancelled here. The only result is the published
                    // code.
                    signUpResult.value = code
                } else {
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(), result.msg)
                }
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, onError = {
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }
}
