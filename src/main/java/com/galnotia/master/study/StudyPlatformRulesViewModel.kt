/*
 * Fetches the platform rules from the network off the main thread and publishes them through the
 * rules LiveData. A list is published only when the reply code is "ok" and the data is non-empty.
 * Every other reply shows the server's message as a toast, and a thrown error is only logged.
 */
package com.galnotia.master.study

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudyPlatformRulesViewModel(application: Application) : BaseViewModel(application) {
    val rules = MutableLiveData<ArrayList<RuleBean>>()

    fun loadRules() {
        launch({
            val result = withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher. Execution then continues outside
                // withContext with its result.
                ApiRequests.requestStudyRules(1, "PLATFORM_RULES")
            }
            // An exact string match; any other code, including a different letter case, is treated
            // as failure.
            if (result.code == "ok") {
                if (!result.data.isNullOrEmpty()) {
                    rules.value = result.data
                } else {
                    // An "ok" reply with null or empty data still shows the message and leaves the
                    // current list unchanged.
                    CustomToast.showToast(getApplication<Application>(), result.msg)
                }
            } else {
                CustomToast.showToast(getApplication<Application>(), result.msg)
            }
        }, {
            // No toast and no LiveData change on an exception, so the screen keeps its last list.
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
