/*
 * Loads the user's latest order and the FAQ list from ApiRequests when onCreate runs, and
 * publishes them through three LiveData fields. Each request runs inside
 * withContext(Dispatchers.IO), and the LiveData values are set after it returns, back in the
 * coroutine started by launch. On a code other than "ok", the server message is shown as a toast.
 * On every failure path shown, the order is set to null and both question lists are set to empty
 * lists, so observers still receive a value.
 */
package com.galnotia.master.me.customerservice

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.MainViewModel
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.LatelyOrderBean
import com.galnotia.master.bean.QuestionAnswerBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerServiceCenterViewModel(application: Application) : BaseViewModel(application) {

    private val latelyOrderLiveData = MutableLiveData<LatelyOrderBean>()

    private val guessQuestionsLiveData = MutableLiveData<ArrayList<QuestionAnswerBean>>()

    private val commonQuestionsLiveData = MutableLiveData<ArrayList<QuestionAnswerBean>>()

    /**
     * These getters return the MutableLiveData itself, not a read-only view, so callers can also
     * set values on it.
     */
    fun getLatelyOrder(): MutableLiveData<LatelyOrderBean> = latelyOrderLiveData

    fun getGuessQuestions(): MutableLiveData<ArrayList<QuestionAnswerBean>> = guessQuestionsLiveData

    fun getCommonQuestions(): MutableLiveData<ArrayList<QuestionAnswerBean>> = commonQuestionsLiveData

    override fun onCreate() {
        super.onCreate()
        // The two loads are launched one after the other without waiting, so their results can
        // arrive in either order.
        loadLatelyOrder()
        loadFaq()
    }

    /**
     * 获取用户最近的订单
     */
    private fun loadLatelyOrder() {
        launch(
                {
                    val baseRes = withContext(Dispatchers.IO) {
                        ApiRequests.requestLatelyOrder(1)
                    }
                    // Only the exact code string "ok" counts as success, and data is published as
                    // it is, even if it is null.
                    if (baseRes.code == "ok") {
                        getLatelyOrder().value = baseRes.data
                    } else {
                        // Setting null, instead of leaving the value untouched, still notifies
                        // observers, so they can react to the failed load.
                        getLatelyOrder().value = null
                        CustomToast.showToast(
                                getApplication(),
                                baseRes.msg
                        )
                    }
                }, {
            // This second lambda handles failures of the request block and receives the error,
            // whose message is logged under MainViewModel's tag.
            getLatelyOrder().value = null
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 获取所有的问题
     */
    private fun loadFaq() {
        launch(
                {
                    val baseRes = withContext(Dispatchers.IO) {
                        ApiRequests.requestFaq(1, "QUESTION")
                    }
                    if (baseRes.code == "ok") {
                        // An "ok" response with no items is treated like an error: both lists are
                        // cleared and the message is shown.
                        if (baseRes.data == null || baseRes.data.isEmpty()) {
                            getGuessQuestions().value = ArrayList()
                            getCommonQuestions().value = ArrayList()
                            CustomToast.showToast(
                                    getApplication(),
                                    baseRes.msg
                            )
                        } else {
                            val guessQuestions = ArrayList<QuestionAnswerBean>()
                            val commonQuestions = ArrayList<QuestionAnswerBean>()
                            // Items are split by faqType, and any item whose type matches neither
                            // value is dropped. Order within each list follows the response, so
                            // types [guess, common, guess, other] give guess = items 1 and 3 and
                            // common = item 2.
                            baseRes.data.forEach {
                               if ( it.faqType == "CAI_NI_XAING_WEN" ) {
                                   guessQuestions.add(it)
                                }
                                else if ( it.faqType == "CANG_JIAN_WEN_TI"){
                                   commonQuestions.add(it)
                               }
                            }
                            // New lists are built on each load and assigned, rather than changing
                            // the previous ones, so observers always get a fresh instance.
                            getGuessQuestions().value = guessQuestions
                            getCommonQuestions().value = commonQuestions
                        }
                    } else {
                        getGuessQuestions().value = ArrayList()
                        getCommonQuestions().value = ArrayList()
                        CustomToast.showToast(
                                getApplication(),
                                baseRes.msg
                        )
                    }
                }, {
            getGuessQuestions().value = ArrayList()
            getCommonQuestions().value = ArrayList()
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
