/*
 * Sends the logout request for SetActivity and publishes success through logOutResult, which the
 * activity observes. The value changes to true only when the code is "ok" and data is exactly
 * true. A non-ok code shows the server's msg as a toast, and a thrown error is only logged, so in
 * both cases the value stays false.
 */
package com.galnotia.master.me.set

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetViewModel(application: Application): BaseViewModel(application) {
    val logOutResult = MutableLiveData(false)

    fun logOut() {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiRequests.logOut(1)
            }
            if (response.code == "ok") {
                // Comparing with true also treats a null data value as not logged out.
                if (response.data == true) {
                    logOutResult.value = true
                }
            } else {
                CustomToast.showToast(getApplication<Application>(), response.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

}
