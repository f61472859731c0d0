/*
 * Backs a wallet screen by loading the balance and payout-account binding status from the server
 * into LiveData, and by opening the related screens. getBalance fills balanceBean and
 * checkBindingAccount fills bindAccountList. extractMoney and openBindAccount read those values,
 * so a withdrawal only passes its checks after both fetches have succeeded. needBindAccount lets
 * the screen react when a withdrawal is tried with no bound account.
 */
package com.galnotia.master.me.wallet

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.BalanceBean
import com.galnotia.master.bean.PayAuthorizationStatusBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyWalletViewModel(application: Application) : BaseViewModel(application) {

    val balanceBean = MutableLiveData<BalanceBean>()
    /**
     * Starts false and only extractMoney changes it, always to true; nothing here resets it.
     */
    val needBindAccount = MutableLiveData(false)
    /**
     * Null until checkBindingAccount finishes, then holds zero to two entries, with the Alipay
     * entry first when present.
     */
    val bindAccountList = MutableLiveData<ArrayList<PayAuthorizationStatusBean>>()

    fun openWalletDetails() {
        startActivity(WalletDetailsActivity::class.java)
    }

    fun openBindAccount() {
        val bundle = Bundle()
        // Both branches put a list, so the bind screen never receives a missing extra; a null or
        // empty value becomes a new empty list.
        bindAccountList.value.let {
            if (it == null || it.isEmpty()) {
                bundle.putSerializable("bindAccountList", arrayListOf<PayAuthorizationStatusBean>())
            } else {
                bundle.putSerializable("bindAccountList", it)
            }
        }
        startActivity(BindAccountActivity::class.java, bundle)
    }

    fun checkBindingAccount() {
        launch({
            // Both status requests start before either is awaited, so they run concurrently; a
            // code other than "ok" turns that request's result into null.
            val asyncZFB = async {
                val response = withContext(Dispatchers.IO) {
                    ApiRequests.requestZfbAuthorizeStatus(1)
                }
                if (response.code == "ok") {
                    response.data
                } else null
            }
            val asyncWX = async {
                val response = withContext(Dispatchers.IO) {
                    ApiRequests.requestWxAuthorizeStatus(1)
                }
                if (response.code == "ok") {
                    response.data
                } else null
            }
            val zfb = asyncZFB.await()
            val wx = asyncWX.await()

            // The Alipay account is preselected; WeChat only when no Alipay account is bound
            val dataList = arrayListOf<PayAuthorizationStatusBean>()
            zfb?.let {
                it.defaultSelect = true
                dataList.add(it)
            }
            // Example: both bound gives [Alipay(default), WeChat], only WeChat bound gives
            // [WeChat(default)], and neither gives an empty list, which extractMoney treats as
            // unbound.
            wx?.let {
                if (zfb == null) {
                    it.defaultSelect = true
                }
                dataList.add(it)
            }
            // Assigned last, so an exception from either request leaves the previous list in
            // place.
            bindAccountList.value = dataList
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

    fun extractMoney() {
        // The as cast throws if getObject returns null or an object of another type, so a cached
        // user entry is required here.
        val userInfo: UserInfoBean =
            PreferenceCache.getInstance(getApplication()).getObject(
                "userInfo",
                UserInfoBean::class.java
            ) as UserInfoBean
        // The checks run in order (payment password, balance, bound accounts), and the first one
        // that fails returns before the withdrawal screen opens.
        if (userInfo.pwd.isNullOrEmpty()) {
            CustomToast.showToast(getApplication(), "请先设置提支付密码")
            return
        }
        val balance = balanceBean.value?.amount
        // A missing amount or an amount of exactly 0f stops here.
        if (balance == null || balance == 0f) {
            CustomToast.showToast(getApplication(), "暂无余额提现")
            return
        }
        // Reached only with a nonzero balance; an empty or not-yet-loaded account list sets a flag
        // for the screen instead of showing a toast.
        if (bindAccountList.value.isNullOrEmpty()) {
            needBindAccount.value = true
            return
        }
        val bundle = Bundle()
        bundle.putFloat("balance", balance)
        bundle.putSerializable("bindAccountList", bindAccountList.value)
        startActivity(ExtractMoneyActivity::class.java, bundle)
    }

    fun openPaySet() {
        startActivity(PaySetActivity::class.java)
    }

    fun getBalance() {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestBalance(1)
            }
            // On "ok" the payload is asserted non-null with !!, so a null data field throws inside
            // the launched block; any other code shows the server's msg as a toast.
            if (response.code == "ok") {
                balanceBean.value = response.data!!
            } else
                CustomToast.showToast(getApplication(), response.msg)
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

}
