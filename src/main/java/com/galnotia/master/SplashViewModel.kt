/*
 * Backs the splash screen: a location fix is cached, then a stored token decides whether user
 * info, work types and the bound station are fetched before the screen counts as loaded.
 * onLocationChanged hands off to checkToken, which either sets dataLoaded at once or runs getData,
 * whose three loaders read and write PreferenceCache. WorkTypeLoader reads the "locationInfo"
 * entry that onLocationChanged writes, so a stored fix shapes that request. navigateNext then
 * opens the main or login screen from the token that UserInfoLoader may have cleared.
 * locationClient must be assigned before any location callback arrives.
 */
package com.galnotia.master

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.LocationBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.bean.WorkTypeCacheBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.net.BaseResponse
import com.galnotia.master.utils.PreferenceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SplashViewModel(application: Application) : BaseViewModel(application), AMapLocationListener {
    private val locationLiveData = MutableLiveData<LocationBean>()
    val dataLoaded = MutableLiveData<Boolean>(false)
    lateinit var locationClient: AMapLocationClient;
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            //定位完成，停止定位
            locationClient.stopLocation()
            // Only a zero error code is stored, so a failed fix leaves any earlier "locationInfo"
            // entry in place.
            if (amapLocation.errorCode == 0) {
                //定位成功
                val stringBuilder = StringBuilder(amapLocation.adCode)
                val adCode = amapLocation.adCode
                val lastIndex = adCode.length - 1
                // With adCode "110105" the last digit becomes '0', giving "110100"; adCode must
                // have at least three characters for these steps.
                stringBuilder.setCharAt(lastIndex, '0');
                amapLocation.cityCode = stringBuilder.toString()
                // From the same "110105", the first three digits plus "000" give "110000".
                var cityCode = StringBuilder(adCode).substring(0, 3) + "000";
                val customLocationBean = CustomLocationBean(amapLocation.latitude, amapLocation.longitude, amapLocation.province, cityCode, amapLocation.city, stringBuilder.toString(), amapLocation.district, amapLocation.adCode);
                PreferenceCache.getInstance(getApplication()).putObject("locationInfo", customLocationBean)
            }
        }
        // Runs whether or not a fix arrived, so the splash goes on even without a location.
        checkToken();
    }


    fun checkToken() {
        val token = PreferenceCache.getInstance(getApplication()).getString("token")
        if (token.isNullOrEmpty()) {
            // With no token there is nothing to fetch, so loading ends at once and navigateNext
            // will choose login.
            dataLoaded.value = true
        } else {
            getData()
        }
        JPushUPSManager.turnOffPush(getApplication()) {
            onPushTokenResult(it)
        }
    }

    private fun onPushTokenResult(tr: TokenResult) {
    }

    /**
     * Any failure inside getData still sets dataLoaded, so the splash never waits forever on a
     * failed request.
     */
    private inner class ErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            dataLoaded.value = true
            Log.d(MainViewModel.TAG, "the error is" + throwable.message)
        }
    }

    private fun getData() {
        launch({
            // The three requests run at the same time; their results are only cached, never
            // returned.
            val userInfoDeferred = async {
                UserInfoLoader().load()
            }
            val workTypeDeferred = async {
                WorkTypeLoader().load()
            }
            val bindedStationDeferred = async {
                BindedStationLoader().load()
            }
            // All three awaits must finish before dataLoaded flips, so every cache entry is
            // written first.
            userInfoDeferred.await()
            workTypeDeferred.await()
            bindedStationDeferred.await()
            dataLoaded.value = true
        }, ErrorHandler())
    }

    private inner class UserInfoLoader {
        suspend fun load(): Boolean? {
            val response = withContext(Dispatchers.IO) {
                UserInfoRequest().request()
            }
            if (response.code == "ok") {
                return PreferenceCache.getInstance(getApplication())
                    .putObject("userInfo", response.data)
            } else {
                // A rejected user-info request empties the token, which sends navigateNext to
                // LoginActivity.
                PreferenceCache.getInstance(getApplication()).putString("token", "")
            }
            return null
        }

        private inner class UserInfoRequest {
            suspend fun request(): BaseResponse<UserInfoBean> {
                return ApiRequests.requestUserInfo(1)
            }
        }
    }

    private inner class BindedStationLoader {
        suspend fun load(): Boolean {
            val response = withContext(Dispatchers.IO) {
                BindedStationRequest().request()
            }
            // A non-"ok" reply stores null under "bindedStation" rather than leaving an older
            // value.
            val bindedStation: BindedStationBean? =
                if (response.code == "ok") response.data else null
            return PreferenceCache.getInstance(getApplication())
                .putObject("bindedStation", bindedStation)
        }

        private inner class BindedStationRequest {
            suspend fun request(): BaseResponse<BindedStationBean> {
                return ApiRequests.requestBindedStation(1)
            }
        }
    }

    private inner class WorkTypeLoader {
        suspend fun load() = run {
            // Falls back to an empty city code when no location has been cached.
            val code = PreferenceCache.getInstance(getApplication()).let { pc ->
                (pc.getObject("locationInfo", CustomLocationBean::class.java)?.cityCode ?: "")
            }
            val response = withContext(Dispatchers.IO) {
                WorkTypeRequest().request(code)
            }

            // Yields the cache write's result on "ok", otherwise null.
            if (response.code == "ok") {
                PreferenceCache.getInstance(getApplication())
                    .putWorkTypeList("workTypeCache", response.data!!)
            } else null
        }

        private inner class WorkTypeRequest {
            suspend fun request(citycode: String): BaseResponse<ArrayList<WorkTypeCacheBean>> {
                return ApiRequests.requestWorkTypeCache(1, citycode)
            }
        }
    }

    /**
     * 启动完成，执行跳转
     */
    fun navigateNext() {
        // A token that is null or empty leads to LoginActivity; any other token leads to
        // MainActivity.
        PreferenceCache.getInstance(getApplication()).getString("token")
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                startActivity(MainActivity::class.java)
            } ?: run {
            startActivity(LoginActivity::class.java)
        }
        // Closes the splash after either screen has been started.
        finish()
    }
}
