/*
 * Loads the service-requirements study rules off the main thread and publishes them to observers
 * through ruleData. Only an "ok" response with a non-empty list updates the LiveData. An "ok"
 * response with no data, or any other code, shows the server's msg as a toast instead.
 * LogErrorHandler is passed to launch together with the request block.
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

class StudyServiceRequirementsViewModel(application: Application) : BaseViewModel(application) {
    val ruleData = MutableLiveData<ArrayList<RuleBean>>()

    fun getData(){
        launch( {
            val ruleDS = withContext(Dispatchers.IO){
                ApiRequests.requestStudyRules(1,"SERVICE_REQUIREMENTS")
            }
            if (ruleDS.code == "ok") {
                if (!ruleDS.data.isNullOrEmpty()) {
                    ruleData.value = ruleDS.data
                } else {
                    CustomToast.showToast(getApplication(), ruleDS.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), ruleDS.msg)
            }
        },LogErrorHandler)

    }

    /**
     * Logs only the throwable's message, so the stack trace is not kept.
     */
    private object LogErrorHandler : (Throwable)->Unit{
        override fun invoke(it: Throwable) {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        }
    }

}
