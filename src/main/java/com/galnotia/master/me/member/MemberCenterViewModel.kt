/*
 * Backs the member-center screen: each public fetch runs an ApiRequests call on the IO dispatcher
 * inside the inherited launch helper, then writes the result into a LiveData field for observers.
 * A result counts as successful only when its code equals "ok"; otherwise most methods show the
 * server's msg as a toast. Failures caught by launch's second lambda are only logged. The methods
 * share no state apart from these LiveData fields and need no particular call order.
 */
package com.galnotia.master.me.member

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.MaxReduceBean
import com.galnotia.master.bean.MemberBuyRecodBean
import com.galnotia.master.bean.MemberReduceBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts true; only the claim and check calls below change it.
     */
    val memberVisible = MutableLiveData<Boolean>(true)
    val maxReduceText = MutableLiveData<String>("")
    val reduceList = MutableLiveData<ArrayList<MemberReduceBean>>()
    val buyRecordList = MutableLiveData<ArrayList<MemberBuyRecodBean>>()
    val loading = MutableLiveData<Boolean>(false)

    fun toggleLoading() {
        // A null value counts as false, so the first toggle from null yields true.
        loading.value = loading.value != true
    }

    fun getFreeMember() {
        launch({
            val result = withContext(Dispatchers.IO) { ApiRequests.requestFreeMember(1) }
            if (result.code == "ok") {
                memberVisible.value = true
                PayActivity.refreshMember(getApplication())
                CustomToast.showToast(
                    getApplication(),
                    "免费领取成功"
                )
            } else
                CustomToast.showToast(getApplication(), result.msg)
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    fun checkFreeMember() {
        launch({
            val result = withContext(Dispatchers.IO) { ApiRequests.checkFreeMember(1) }
            // The field turns false only when an ok result carries data equal to true; any other
            // code leaves it unchanged.
            if (result.code == "ok") memberVisible.value = result.data != true
        })
    }

    /**
     * 获取购买记录
     */
    fun getMemberBuyRecodeList() {
        launch({
            val result = withContext(Dispatchers.IO) { ApiRequests.requestMemberBuyRecords(1) }
            if (result.code == "ok")
                // An ok result is expected to carry non-null data, since the non-null assertion
                // throws otherwise.
                buyRecordList.value = result.data!!
            else
                CustomToast.showToast(getApplication(), result.msg)
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 获取会员最高立减
     */
    fun getMemberMaxReduce() {
        launch({
            val result = withContext(Dispatchers.IO) { ApiRequests.requestMemberMaxReduce(1) }
            if (result.code == "ok") {
                // This cast requires the ok payload to be a MaxReduceBean; discountAmount is then
                // appended to the text unformatted.
                val bean = result.data as MaxReduceBean
                maxReduceText.value = "限时特惠，开通会员最高立减${bean.discountAmount}"
            } else {
                CustomToast.showToast(getApplication(), result.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 获取会员立减列表
     */
    fun getMemberReduceList() {
        launch({
            val result = withContext(Dispatchers.IO) { ApiRequests.requestMemberReduceList(1) }
            if (result.code == "ok")
                reduceList.value = result.data!!
            else
                CustomToast.showToast(getApplication(), result.msg)
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
