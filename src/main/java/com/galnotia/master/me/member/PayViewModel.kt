/*
 * Runs the network calls for buying a membership on the IO dispatcher and publishes the results
 * through LiveData for the UI to observe. buyMember posts an OtherPayBean to payBean.
 * queryPayResult needs such a bean and uses its pyOrderNum to fetch the order status into
 * queryResult. getBalance fills balanceData on its own. A response counts as successful only when
 * code equals "ok"; otherwise the server's msg is shown as a toast.
 */
package com.galnotia.master.me.member

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.OtherPayBean
import com.galnotia.master.bean.QueryPayResultBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayViewModel(application: Application) : BaseViewModel(application) {

    val balanceData = MutableLiveData<Float>()
    val message = MutableLiveData("")
    val payBean = MutableLiveData<OtherPayBean>()
    val queryResult = MutableLiveData<QueryPayResultBean>()

    /**
     * 购买会员
     */
    fun buyMember(
        channelType: String, payType: String,
        amount: Double, time: Int,
        userType: String, pwd: String
    ) {
        launch({
            val resp = withContext(Dispatchers.IO) {
                ApiRequests.pay(1, channelType, payType, amount, time, userType, pwd)
            }
            // On success the loading dialog is not cancelled here; only the failure branches close
            // it.
            if (resp.code == "ok") {
                payBean.value = resp.data!!
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), resp.msg)
            }
        }, {
            // This handler receives the error passed to launch; it cancels loading and logs, and
            // unlike queryPayResult it shows no toast.
            LoadingDialog.cancelLoading()
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    /**
     * 获取余额
     */
    fun getBalance() {
        launch({
            val resp = withContext(Dispatchers.IO) { ApiRequests.requestBalance(1) }
            if (resp.code == "ok") {
                // Only the amount field of the balance response is kept.
                balanceData.value = resp.data!!.amount
            } else {
                CustomToast.showToast(getApplication(), resp.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    fun queryPayResult(bean: OtherPayBean) {
        launch({
            val resp = withContext(Dispatchers.IO) {
                ApiRequests.queryPayResult(1, bean.pyOrderNum)
            }
            if (resp.code == "ok") {
                queryResult.value = resp.data!!
            } else {
                LoadingDialog.cancelLoading()
                CustomToast.showToast(getApplication(), resp.msg)
            }
        }, {
            // An error here shows a fixed toast meaning "payment failed" instead of a server
            // message.
            LoadingDialog.cancelLoading()
            CustomToast.showToast(getApplication(), "支付失败")
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

}
