/*
 * Fetches income and expense records page by page on the IO dispatcher and posts each batch, or an
 * empty list on failure, to the records LiveData that the activity observes.
 */
package com.galnotia.master.me.wallet

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.IncomeAndExpensesDetailsBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletDetailsViewModel(application: Application) : BaseViewModel(application) {
    
    val records: MutableLiveData<ArrayList<IncomeAndExpensesDetailsBean.Record>> = MutableLiveData()
    
    /**
     * Moves only when a request returns entries. From page 1, a load-more asks for page 2 and sets
     * page to 2 if entries came back. An empty answer leaves page at 1, so the next load-more asks
     * for page 2 again.
     */
    var page = 1
    
    fun loadRecords(type: Int) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestIncomeAndExpenses(
                    1, if (type == 0) 1 else {
                        Log.d("pages", "$page")
                        page + 1
                    }
                )
            }
            if (response.code == "ok") {
                val list = response.data!!.records
                if (list != null && list.isNotEmpty()) {
                    page = if (type == 0) 1
                    else page + 1
                }
                // A null list is posted as empty so the observer still runs and stops the spinner.
                records.value = list ?: ArrayList()
            } else {
                records.value = ArrayList()
                CustomToast.showToast(getApplication<Application>(), response.msg)
            }
        }, {
            // An empty list is posted so the observer still runs when the request throws.
            records.value = ArrayList()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
    
    companion object
}
