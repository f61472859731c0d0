/*
 * Runs the two withdrawal network calls for the wallet flow and hands their results to observers
 * through two LiveData fields. Each method launches through the base class helper, runs the
 * request on the IO dispatcher and then stores either the response data or null. A null value
 * covers both a non-ok response code and a thrown error, so observers must treat null as failure.
 * Only the non-ok path also shows the server message as a toast, while a thrown error is just
 * logged.
 */
package com.galnotia.master.me.wallet

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.ExtractMoneyBean
import com.galnotia.master.bean.QueryExtractMoneyResultBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtractMoneyViewModel(application: Application) : BaseViewModel(application) {

    val extractLiveData = MutableLiveData<ExtractMoneyBean>()
    val queryResultLiveData = MutableLiveData<QueryExtractMoneyResultBean>()

    fun doExtract(amount: Double, withdrawalType: String, pwd: String) {
        launch({
            val extractMoney = withContext(Dispatchers.IO) {
                ApiRequests.extractMoney(1, amount, withdrawalType, pwd)
            }
            // Only the exact string "ok" counts as success; any other code, including one that
            // differs only in letter case, goes to the failure branch.
            if (extractMoney.code == "ok") {
                extractLiveData.value = extractMoney.data!!
            } else {
                extractLiveData.value = null
                CustomToast.showToast(getApplication(), extractMoney.msg)
            }
        }, {
            extractLiveData.value = null
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
    fun queryExtractMoneyResult(outBillNo: String, withdrawalType: String) {
        launch({
            val queryExtractInfo = withContext(Dispatchers.IO) {
                ApiRequests.queryExtractMoneyResult(1, outBillNo, withdrawalType)
            }
            if (queryExtractInfo.code == "ok") {
                queryResultLiveData.value = queryExtractInfo.data!!
            } else {
                queryResultLiveData.value = null
                CustomToast.showToast(getApplication(), queryExtractInfo.msg)
            }
        }, {
            queryResultLiveData.value = null
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

}
