/*
 * Sends a user's accept or reject feedback on an FAQ entry and reports success through two
 * LiveData flags. postFeedBack makes the request inside withContext(Dispatchers.IO) within the
 * base class's launch. A flag is set only when the response code is "ok" and its data is true. A
 * false data value or any other code shows the server message as a toast, and the second lambda
 * given to launch logs the error message.
 */
package com.galnotia.master.me.customerservice

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionDetailsViewModel(application: Application) : BaseViewModel(application) {
    val accepted = MutableLiveData(false)
    val rejected = MutableLiveData(false)

    fun postFeedBack(faqId: String, feedbackType: String) {
        launch({
            val resultBean = withContext(Dispatchers.IO) {
                ApiRequests.postQuestionFeedback(1, faqId, feedbackType)
            }
            if (resultBean.code == "ok") {
                if (resultBean.data as Boolean) {
                    // Any other feedbackType is still sent to the server but sets neither flag.
                    when (feedbackType) {
                        "ACCEPTED" -> {
                            accepted.value = true
                        }
                        "REJECTED" -> {
                            rejected.value = true
                        }
                    }
                } else {
                    CustomToast.showToast(getApplication(), resultBean.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), resultBean.msg)
            }
        }, {
            Log.d(MainViewModel.TAG, "the error is${it.message}")
        })
    }
}
