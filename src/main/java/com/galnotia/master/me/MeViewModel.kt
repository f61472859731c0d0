/*
 * Backs a profile screen: it fetches the bound station and the order and income summary from
 * ApiRequests on Dispatchers.IO, then publishes them through LiveData that the screen observes.
 * Each load passes launch a success block and an error handler. The station result is also written
 * to PreferenceCache under "bindedStation". The remaining methods only start other activities.
 */
package com.galnotia.master.me

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.OrderAndIncomeBean
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeViewModel constructor(application: Application) : BaseViewModel(application) {
    companion object {
    }

    private val orderAndIncome = MutableLiveData<OrderAndIncomeBean>()
    private val bindedStation = MutableLiveData<BindedStationBean>()
    /**
     * Exposes the same mutable instance as bindedStation, so observers see each value posted by
     * loadBindedStation.
     */
    val bindedStationVO: MutableLiveData<BindedStationBean>
        get() = bindedStation


    fun loadBindedStation() {
        launch({
            val stationBindedResponse = withContext(Dispatchers.IO) {
                ApiRequests.requestBindedStation(1)
            }

            // The cache is cleared to null on every path except an "ok" response with data,
            // including a thrown error below. The LiveData, however, keeps its previous value on
            // those paths.
            if (stationBindedResponse.code == "ok") {

                if (stationBindedResponse.data != null) {
                    PreferenceCache.getInstance(getApplication()).putObject("bindedStation", stationBindedResponse.data)
                    bindedStationVO.value = stationBindedResponse.data
                } else {
                    PreferenceCache.getInstance(getApplication()).putObject("bindedStation", null)
                }
            } else {
                PreferenceCache.getInstance(getApplication()).putObject("bindedStation", null)
            }
        }, {
            PreferenceCache.getInstance(getApplication()).putObject("bindedStation", null)
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun loadOrderAndIncome() {
        launch({
            val orderAndIncomeResponse = withContext(Dispatchers.IO) {
                ApiRequests.requestOrderAndIncome(1)
            }

            // On a non-"ok" code the server's msg is shown as a toast and the LiveData is left
            // unchanged.
            if (orderAndIncomeResponse.code == "ok") {
                orderAndIncome.value = orderAndIncomeResponse.data!!
            } else {
                CustomToast.showToast(getApplication(), orderAndIncomeResponse.msg)
            }
        }, ErrorLogger)
    }

    fun getOrderAndIncome(): MutableLiveData<OrderAndIncomeBean> {
        return orderAndIncome
    }

    fun openMemberCenter() {
        startActivity(MemberCenterActivity::class.java)
    }

    fun openMyOrder() {
        startActivity(MyOrderActivity::class.java)
    }

    fun openUserInfo() {
        startActivity(UserInfoActivity::class.java)
    }

    /**
     * A single shared handler for loadOrderAndIncome; unlike the station handler it only logs and
     * touches no cache.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Log.d(MainViewModel.TAG, "the error is" + throwable.message)
        }
    }
}
