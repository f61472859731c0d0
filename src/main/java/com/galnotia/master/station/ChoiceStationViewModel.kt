/*
 * Loads the station list for a location and keyword, and binds a chosen station, publishing each
 * result through LiveData that a screen can observe. Each request runs on the IO dispatcher inside
 * launch, and its response is checked after withContext returns. A code of "ok" fills stations or
 * selectedStation, while any other code shows the server's msg as a toast. Exceptions thrown by a
 * request go to the matching error logger object.
 */
package com.galnotia.master.station

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galnotia.master.base.BaseViewModel
import com.galnotia.master.bean.LocationBean
import com.galnotia.master.bean.StationBean
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.widget.CustomToast
import com.galnotia.master.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChoiceStationViewModel(application: Application) : BaseViewModel(application) {
    private val location = MutableLiveData<LocationBean>()
    val stations = MutableLiveData<ArrayList<StationBean.Record>>()
    val selectedStation = MutableLiveData<StationBean.Record>()
    lateinit var activity: ChoiceStationActivity
    fun loadStationList(latitude: Double, longitude: Double, keyword: String) {
        launch({
            val request = withContext(Dispatchers.IO) {
                ApiRequests.requestStationList(1, latitude, longitude, keyword)
            }
            if (request.code == "ok") {
                this@ChoiceStationViewModel.stations.value = request!!.data!!.records
            } else CustomToast.showToast(getApplication(), request!!.msg)
        }, StationListErrorLogger)
    }

    /**
     * Must run before anything reads activity, because reading an unset lateinit field throws.
     */
    fun attachActivity(choiceStationActivity: ChoiceStationActivity) {
        activity = choiceStationActivity
    }

    fun bindStation(station: StationBean.Record) {
        launch({
            val request = withContext(Dispatchers.IO) {
                ApiRequests.bindStation(1, station.id)
            }
            // This runs only after the request returns, so an exception thrown by the request
            // leaves the loading dialog open.
            LoadingDialog.cancelLoading()
            if (request.code == "ok") {
                // A response of "ok" whose data is not true still counts as a failed bind and
                // shows the retry toast.
                if (request.data == true) this@ChoiceStationViewModel.selectedStation.value = station
                else CustomToast.showToast(getApplication(), "站点绑定失败，请重试")
            } else CustomToast.showToast(getApplication(), request!!.msg)
        }, BindStationErrorLogger)
    }
}
