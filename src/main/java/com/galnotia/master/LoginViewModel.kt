/*
 * Drives the login screen: it requests SMS codes, logs in either by phone plus SMS code or by a
 * one-click token, and keeps the returned token in PreferenceCache. After a successful login,
 * getData fetches user info, work types and the bound station in parallel, caches them, and then
 * opens MainActivity. The four LiveData fields carry screen state to whatever observes them. Each
 * login path stores the token first and only then calls getData. Any failure in getData still ends
 * on MainActivity.
 */
package com.galnotia.master

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts true. Sending a code, an "error-sms-code" reply or a successful SMS login sets it
     * false, and nothing here sets it back to true.
     */
    val smsButtonEnabled = MutableLiveData(true)
    val loading = MutableLiveData(false)
    val smsCodeSent = MutableLiveData(false)
    /**
     * Becomes true when one-click login returns a non-"ok" code or throws, so the screen can offer
     * SMS login instead.
     */
    val oneClickFailed = MutableLiveData(false)

    /**
     * 并行拉取用户信息、工种缓存和绑定站点，完成后进入主页
     */
    private fun getData() {
        // The three async children start at once and the awaits wait for all of them. Both the
        // success path and onError dismiss the dialog and open MainActivity, so navigation happens
        // even when a request fails.
        launch(
            block = {
                val userInfo = async {
                    val userResponse = withContext(Dispatchers.IO) { ApiRequests.requestUserInfo(1) }
                    if (userResponse.code == "ok") {
                        PreferenceCache.getInstance(getApplication()).putObject("userInfo", userResponse.data)
                    } else {
                        // A non-"ok" user-info reply overwrites the token just saved by the login
                        // call with an empty string.
                        PreferenceCache.getInstance(getApplication()).putString("token", "")
                    }
                }
                val workType = async {
                    // With no cached locationInfo, the work-type request is sent with an empty
                    // city code.
                    val locationInfo = PreferenceCache.getInstance(getApplication())
                        .getObject("locationInfo", CustomLocationBean::class.java)
                    val workTypeResponse =
                        withContext(Dispatchers.IO) { ApiRequests.requestWorkTypeCache(1, locationInfo?.cityCode ?: "") }
                    // The work-type list is written only on "ok", so any other reply leaves the
                    // earlier cache in place.
                    if (workTypeResponse.code == "ok") {
                        PreferenceCache.getInstance(getApplication())
                            .putWorkTypeList("workTypeCache", workTypeResponse.data!!)
                    }
                }
                val bindedStation = async {
                    val bindedStationResponse = withContext(Dispatchers.IO) { ApiRequests.requestBindedStation(1) }
                    // Every outcome writes bindedStation. A non-"ok" reply or a null payload
                    // stores null, so a station from an earlier session cannot remain.
                    if (bindedStationResponse.code == "ok") {
                        if (bindedStationResponse.data != null) {
                            PreferenceCache.getInstance(getApplication()).putObject("bindedStation", bindedStationResponse.data)
                        } else {
                            PreferenceCache.getInstance(getApplication()).putObject("bindedStation", null)
                        }
                    } else {
                        PreferenceCache.getInstance(getApplication()).putObject("bindedStation", null)
                    }
                }
                userInfo.await()
                workType.await()
                bindedStation.await()
                LoadingDialog.cancelLoading()
                startActivity(MainActivity::class.java)
                finish()
            }, onError = {
                LoadingDialog.cancelLoading()
                startActivity(MainActivity::class.java)
                finish()
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            }
        )
    }

    /**
     * 获取验证码
     */
    fun getSms(phoneNum: String) {
        launch(
            block = {
                val response = withContext(Dispatchers.IO) { ApiRequests.requestSms(1, phoneNum) }
                when (response.code) {
                    "ok" -> {
                        CustomToast.showToast(getApplication(), "验证码已发送")
                        smsButtonEnabled.value = false
                        loading.value = false
                        smsCodeSent.value = true
                    }
                    "error-sms-code" -> {
                        // "error-sms-code" leaves the screen in the same state as "ok", with the
                        // server's message shown instead of the fixed text.
                        CustomToast.showToast(getApplication(), response.msg)
                        smsButtonEnabled.value = false
                        loading.value = false
                        smsCodeSent.value = true
                    }
                    else -> {
                        // Any other code changes no LiveData, so the button stays as it was and
                        // the user can try again.
                        CustomToast.showToast(getApplication(), response.msg)
                    }
                }
            }, onError = {
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            }
        )
    }

    /**
     * 一键登录；
     */
    fun oneClickLogin(phoneNum: String, token: String) {
        launch(
            block = {
                val response = withContext(Dispatchers.IO) { ApiRequests.oneClickLogin(1, phoneNum, token) }
                if (response.code == "ok") {
                    // The reply data is saved as the token before getData runs. Failure paths
                    // clear the loading dialog here, while success leaves it for getData to
                    // dismiss.
                    PreferenceCache.getInstance(getApplication()).putString("token", response.data)
                    getData()
                } else {
                    LoadingDialog.cancelLoading()
                    oneClickFailed.value = true
                    CustomToast.showToast(getApplication(), "登录失败，请尝试切换验证码登录")
                }
            }, onError = {
                LoadingDialog.cancelLoading()
                oneClickFailed.value = true
                CustomToast.showToast(getApplication(), "登录失败，请尝试切换验证码登录")
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            }
        )
    }

    /**
     * 验证码登陆
     */
    fun phoneSmsLogin(phoneNum: String, smsString: String) {
        launch(
            block = {
                val response = withContext(Dispatchers.IO) { ApiRequests.loginPhone(1, phoneNum, smsString) }
                if (response.code == "ok") {
                    // The code-sent state is set again here so the screen matches it even if no
                    // code was requested in this session.
                    smsButtonEnabled.value = false
                    loading.value = false
                    smsCodeSent.value = true
                    // response.data is cast to String before it is stored as the token.
                    PreferenceCache.getInstance(getApplication()).putString("token", response.data as String)
                    getData()
                } else {
                    // Failure dismisses the dialog and shows the server message, and no LiveData
                    // changes.
                    LoadingDialog.cancelLoading()
                    CustomToast.showToast(getApplication(), response.msg)
                }
            }, onError = {
                LoadingDialog.cancelLoading()
                Log.d(MainViewModel.TAG, "the error is" + it.message)
            }
        )
    }
}
