/*
 * Gets the device location with the AMap client and registers a push ID with the server. Each
 * successful fix becomes a CustomLocationBean. The bean is cached in PreferenceCache under
 * "locationInfo", announced on LiveDataBus, and its city goes to the bound MainActivity, so
 * bindActivity must be called before any fix arrives. One client is reused across starts and
 * released in onCleared.
 */
package com.galnotia.master

import android.app.Application
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : BaseViewModel(application), AMapLocationListener {
    companion object {
        const val TAG = "MasterApp"
    }

    private lateinit var activity: MainActivity
    private var locationClient: AMapLocationClient? = null

    fun bindActivity(activity: MainActivity) {
        this.activity = activity
    }

    fun startLocation2(activity: MainActivity, once: Boolean) {
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        // The client is created once and then reused. Each call replaces its options, so once
        // chooses between a single fix and continuous updates.
        val client = locationClient ?: AMapLocationClient(activity.applicationContext).also { locationClient = it }
        client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = once })
        client.setLocationListener(this)
        client.startLocation()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A null fix or any nonzero error code is only logged, so nothing is cached or announced.
        if (amapLocation == null || amapLocation.errorCode != 0) {
            Log.d(TAG, "location failed: " + amapLocation?.errorInfo)
            return
        }
        val adCode = amapLocation.adCode
        // Province and city codes are the adCode's first two and first four characters, padded
        // with zeros: "440305" gives "440000" and "440300".
        val bean = CustomLocationBean(
            amapLocation.latitude, amapLocation.longitude,
            amapLocation.province, adCode.substring(0, 2) + "0000",
            amapLocation.city, adCode.substring(0, 4) + "00",
            amapLocation.district, adCode
        )
        PreferenceCache.getInstance(getApplication()).putObject("locationInfo", bean)
        LiveDataBus.getLiveData<Boolean>("locationInfo").value = true
        activity.updateHomeCity(amapLocation.city)
    }

    fun setRegistrationId(registrationId: String) {
        launch({
            // The request runs on Dispatchers.IO; the second block only logs the failure's
            // message.
            val response = withContext(Dispatchers.IO) { ApiRequests.setRegistrationId(1, registrationId) }
            Log.d(TAG, "setRegistrationId " + response.code)
        }, { Log.d(TAG, "the error is" + it.message) })
    }

    override fun onCleared() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onCleared()
    }
}
