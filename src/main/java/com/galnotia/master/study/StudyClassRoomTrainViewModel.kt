/*
 * Fetches classroom-training rules and publishes them for StudyClassRoomTrainFragment. The request
 * runs on Dispatchers.IO and the response is handled back in launch's context, with
 * ErrorLogHandler passed as launch's error callback.
 */
package com.galnotia.master.study

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.RuleBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudyClassRoomTrainViewModel(application: Application) : BaseViewModel(application) {
    val ruleListLiveData = MutableLiveData<ArrayList<RuleBean>>()

    fun loadRules() {
        launch({
            val respond = withContext(Dispatchers.IO) {
                ApiRequests.requestStudyRules(1, "CLASSROOM_TRAINING")
            }
            // Only a code of "ok" with non-empty data updates ruleListLiveData; an "ok" with null
            // or empty data, or any other code, shows the server's msg as a toast and leaves the
            // previous list in place.
            if (respond.code == "ok") {
                if (!respond.data.isNullOrEmpty()) {
                    ruleListLiveData.value = respond.data
                } else {
                    CustomToast.showToast(getApplication(), respond.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), respond.msg)
            }
        }, ErrorLogHandler)
    }
}
