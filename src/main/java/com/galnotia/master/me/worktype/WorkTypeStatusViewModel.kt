/*
 * Fetches the certification result for one order type off the main thread and publishes it through
 * resultLiveData for the activity to observe. A reply without code "ok" becomes a toast, and
 * thrown errors are only logged.
 */
package com.galnotia.master.me.worktype

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.WorkTypeAuthenticationResultBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkTypeStatusViewModel(application: Application) : BaseViewModel(application) {

    val resultLiveData = MutableLiveData<WorkTypeAuthenticationResultBean>()

    fun queryWorkTypeAuthenticationResult(orderType: String) {
        launch({
            // The request runs on the IO dispatcher, and the code below resumes on launch's
            // context to set the LiveData.
            val response = withContext(Dispatchers.IO) {
                ApiRequests.queryWorkTypeAuthenticationResult(1, orderType)
            }
            if (response.code == "ok") {
                resultLiveData.value = response.data!!
            } else {
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }

}
