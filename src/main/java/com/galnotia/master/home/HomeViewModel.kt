/*
 * Loads the home screen's data and publishes it through LiveData fields for the UI to observe. It
 * also offers navigation helpers and a toggle for order-taking status. Every request goes through
 * the base class's launch, with an onError handler that only logs the error. The request runs
 * inside withContext(Dispatchers.IO), and the LiveData is set once withContext returns to the
 * calling dispatcher. The order-taking status is kept in three places: openOffOrderStatus, the
 * "openOffOrderStatus" preference key and the server. fetchOpenOffOrder copies the server value
 * into both local places, while toggleMasterStatus works out the next value from the cached
 * preference alone.
 */
package com.galnotia.master.home

import android.app.Application
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.ups.JPushUPSManager
import com.galnotia.master.MainViewModel
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.HomeSystemNoticeBean
import com.galnotia.master.bean.HomeWarnBean
import com.galnotia.master.bean.MessageBean
import com.galnotia.master.bean.RatingInfoBean
import com.galnotia.master.bean.WorkTypeAuthenticationBean
import com.galnotia.master.message.MessageActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the engine from the most recent speakText call; it is lateinit because no engine
     * exists until the status is first toggled successfully.
     */
    private lateinit var textToSpeech: TextToSpeech

    /**
     * 消息提示
     */
    val warningData: MutableLiveData<ArrayList<ArrayList<HomeWarnBean>>> = MutableLiveData()

    /**
     * 重要消息
     */
    val messageData: MutableLiveData<MessageBean> = MutableLiveData()

    /**
     * 通知消息
     */
    val systemNoticeData: MutableLiveData<ArrayList<HomeSystemNoticeBean>> = MutableLiveData()

    /**
     * 服务等级
     */
    val ratingData: MutableLiveData<RatingInfoBean> = MutableLiveData()

    /**
     * 开启关闭接单
     */
    val openOffOrderStatus: MutableLiveData<String> = MutableLiveData("")

    /**
     * 认证工种
     */
    val workTypeData: MutableLiveData<ArrayList<WorkTypeAuthenticationBean>> = MutableLiveData()

    fun openMessageActivity() {
        startActivity(MessageActivity::class.java)
    }

    fun openDataAuthentication() {
        startActivity(DataAuthenticationActivity::class.java)
    }

    /**
     * Starts the same MessageActivity as openMessageActivity.
     */
    fun openMessageList() {
        startActivity(MessageActivity::class.java)
    }

    /**
     * Each call sends one status change to the server, computed from the cached value at the
     * moment the coroutine reads it.
     */
    fun toggleMasterStatus() {
        modifyMasterStatus()
    }

    /**
     * Launches the five loads without waiting on any of them, so they can finish in any order. The
     * order-taking status is not loaded here; fetchOpenOffOrder has to be called separately.
     */
    override fun onCreate() {
        fetchImportNotice()
        fetchRating()
        fetchAuthenticationWorkType()
        fetchWarningData()
        fetchSystemNotice()
    }

    private fun speakText(context: Context, message: String) {
        // Releases the previous engine before replacing it, so the field only ever keeps the
        // newest instance.
        if (::textToSpeech.isInitialized) {
            textToSpeech.shutdown()
        }
        // The engine starts asynchronously, so the language is set and the message spoken only
        // inside this callback, after initialisation reports a status.
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(Locale.CHINESE)
                // When Chinese is missing or unsupported, the prompt is skipped and only logged;
                // the status change itself has already been applied.
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d("MainActivity", "不支持语音播报")
                } else {
                    // QUEUE_FLUSH drops anything this engine still had queued, so only the newest
                    // prompt is spoken.
                    textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            }
        }
    }

    /**
     * 获取认证工种
     */
    private fun fetchAuthenticationWorkType() {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestWorkTypeAuthentication(1)
            }
            if (response.code == "ok") {
                // On "ok" the data is logged and published; any other code shows the server's msg
                // as a toast.
                Log.d("认证的工种", response.data.toString())
                workTypeData.value = response.data!!
            } else {
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })

    }

    /**
     * 获取重要消息
     */
    private fun fetchImportNotice() {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                // A non-"ok" response shows nothing and leaves messageData unchanged, unlike the
                // rating and work-type loads, which show a toast.
                ApiRequests.requestSystemMessages(1, 1)
            }
            if (response.code == "ok") {
                messageData.value = response.data!!
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 获取服务等级
     */
    private fun fetchRating() {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestRatingInfo(1)
            }
            if (response.code == "ok") {
                // The data is assigned without a null check, so observers may receive null.
                ratingData.value = response.data
            } else {
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    private fun fetchSystemNotice() {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                // As with the important-message load, a non-"ok" response is silent and keeps the
                // previous value.
                ApiRequests.requestSystemNotice(1, "HOME")
            }
            if (response.code == "ok") {
                systemNoticeData.value = response.data!!
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 消息提示
     */
    private fun fetchWarningData() {
        // The three categories are requested concurrently through async in this coroutine.
        launch(block = {
            val blackListData = async {
                val response = withContext(Dispatchers.IO) {
                    ApiRequests.requestWarningList(1, "WARNING")
                }
                if (response.code == "ok") {
                    response.data as ArrayList<HomeWarnBean>
                } else {
                    // A failed category becomes an empty list instead of being left out, so the
                    // outer list always keeps one slot per category.
                    ArrayList()
                }
            }
            val serviceContentData = async {
                val response = withContext(Dispatchers.IO) {
                    ApiRequests.requestWarningList(1, "NEWS")
                }
                if (response.code == "ok") {
                    response.data as ArrayList<HomeWarnBean>
                } else {
                    ArrayList()
                }
            }
            val masterRaw = async {
                val response = withContext(Dispatchers.IO) {
                    ApiRequests.requestWarningList(1, "HERO")
                }
                if (response.code == "ok") {
                    response.data as ArrayList<HomeWarnBean>
                } else {
                    ArrayList()
                }
            }
            val warningData = arrayListOf(blackListData.await(), serviceContentData.await(), masterRaw.await())
            this@HomeViewModel.warningData.value = warningData
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 开启或者关闭接单
     */
    private fun modifyMasterStatus() {
        // Any cached value other than "1", including a missing key, counts as off. For example, a
        // cached "1" sends "0", while an empty or absent value sends "1".
        launch(block = {
            val currentStatus = PreferenceCache.getInstance(getApplication()).getString("openOffOrderStatus")
            val nextStatus = if (currentStatus == "1") {
                "0"
            } else {
                "1"
            }
            val response = withContext(Dispatchers.IO) {
                ApiRequests.setOpenOffOrder(1, nextStatus)
            }
            if (response.code == "ok") {
                // The server must return both code "ok" and data true before anything local
                // changes; otherwise its msg is shown and the cache, LiveData and push state stay
                // as they were.
                if (response.data == true) {
                    // The local cache, LiveData, voice prompt and push toggle follow the status
                    // that was sent to the server.
                    if (nextStatus == "1") {
                        PreferenceCache.getInstance(getApplication()).putString("openOffOrderStatus", "1")
                        openOffOrderStatus.value = "1"
                        speakText(getApplication(), "开启上班模式，多接单多赚钱")
                        // The push on/off result callbacks are empty, so their outcome is ignored.
                        JPushUPSManager.turnOnPush(getApplication()) { }
                    } else if (currentStatus == "1") {
                        // Going off writes "0" to the cache and LiveData, plays the rest prompt
                        // and turns push off. This mirrors the "1" branch.
                        PreferenceCache.getInstance(getApplication()).putString("openOffOrderStatus", "0")
                        openOffOrderStatus.value = "0"
                        speakText(getApplication(), "下班了，请注意好好休息哟")
                        JPushUPSManager.turnOffPush(getApplication()) { }
                    }
                } else {
                    CustomToast.showToast(getApplication(), response.msg)
                }
            } else {
                CustomToast.showToast(getApplication(), response.msg)
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }

    /**
     * 获取接单状态
     */
    fun fetchOpenOffOrder() {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                ApiRequests.requestOpenOffOrder(1)
            }
            if (response.code == "ok") {
                // The server's value is both published and cached, so it becomes the starting
                // point for the next toggle.
                openOffOrderStatus.value = response.data
                // 接单状态保存本地
                PreferenceCache.getInstance(getApplication()).putString("openOffOrderStatus", response.data)
            } else {
                // On a non-"ok" code, only the LiveData shows "0". The cached value that
                // modifyMasterStatus reads stays unchanged.
                openOffOrderStatus.value = "0"
            }
        }, onError = {
            Log.d(MainViewModel.TAG, "the error is" + it.message)
        })
    }
}
