/*
 * Lets the user pick a station from a list and a map, then either returns it to the calling screen
 * or asks the view model to bind it, depending on the "from" extra. onCreate sets up both adapters
 * and checks location permission; once it is granted, initMap turns on location and every GPS fix
 * asks the view model for stations. The stations LiveData observer fills the list, draws markers
 * and centres the camera, and the selectedStation observer publishes the bound station on
 * LiveDataBus and closes the screen. Search filters the cached stationList into stationSearchList.
 * initViewObservable must assign choiceStationViewModel before any fix or pick uses it.
 */
package com.galnotia.master.station

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.galnotia.master.R
import com.galnotia.master.adapter.ChoiceStationAdapter
import com.galnotia.master.adapter.ChoiceStationSearchAdapter
import com.galnotia.master.adapter.MarkerInfoWindowAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.StationBean
import com.galnotia.master.databinding.ActivityChoiceStationBinding
import com.galnotia.master.utils.LiveDataBus
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.address.AddressLevel
import com.galnotia.master.widget.address.AddressPickerDialog
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Hosts the station picker, with a map, a result list and a search overlay on one screen.
 */
class ChoiceStationActivity :
    BaseActivity<ActivityChoiceStationBinding, ChoiceStationViewModel>() {
    lateinit var stationAdapter: ChoiceStationAdapter
    lateinit var stationSearchAdapter: ChoiceStationSearchAdapter
    /**
     * The picker and both dialogs are rebuilt each time they are needed, so these lateinit fields
     * hold only the latest instance.
     */
    lateinit var choiceAddressDialog: AddressPickerDialog
    lateinit var choiceStationViewModel: ChoiceStationViewModel
    lateinit var noLocationNoticerDialog: CustomDialog
    lateinit var bindStationNoticeDialog: CustomDialog

    /**
     * Null until initMap gets the map from the MapView, so every use goes through a safe call.
     */
    private var aMap: AMap? = null
    /**
     * Held so that the previous listener can be removed before a new one is added when stations
     * reload.
     */
    private var stationLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * Null until the user confirms a city in the picker. Until then, fixes use the cached city
     * code and the cached city label.
     */
    private var selectedCityCode: String? = null
    lateinit var myLocationStyle: MyLocationStyle
    lateinit var from: String
    lateinit var currentLocation: Location
    /**
     * The full result of the last load. stationSearchList is the filtered subset that the search
     * adapter shows.
     */
    val stationList = arrayListOf<StationBean.Record>()
    val stationSearchList = arrayListOf<StationBean.Record>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(true, R.color.color_F4F8FA)
        immersionBar.init()
        // The caller must pass a String extra "from"; the cast throws otherwise. Only
        // "authentication" and "bindStation" set a title and act on a pick, so any other value
        // leaves picks doing nothing.
        from = intent?.extras?.get("from") as String
        if (from == "authentication") {
            binding?.titleBar?.titleText?.text = "选择考核网点"
        } else if (from == "bindStation") {
            binding?.titleBar?.titleText?.text = "选择站点"
        }
        // While the search box has focus, the back icon closes the search overlay instead of
        // finishing, the same as onBackPressed.
        binding?.titleBar?.backIcon?.click {
            val editText = binding?.searchInput
            if (editText != null && editText.hasFocus()) {
                editText.clearFocus()
                editText.setText("")  // 清空文本
                binding?.searchRecyclerView?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.VISIBLE
            } else {
                finish()
            }
        }

        binding?.stationRecyclerView?.layoutManager = LinearLayoutManager(this)
        stationAdapter = ChoiceStationAdapter(this)
        binding?.stationRecyclerView?.adapter = stationAdapter
        // In authentication mode a pick returns the station to the caller. In bindStation mode it
        // goes straight to the view model, and the selectedStation observer finishes the screen.
        stationAdapter.setSelectListener { station ->
            if (from == "authentication") {
                handleStationPick(station)
            } else if (from == "bindStation") {
                choiceStationViewModel.bindStation(station)
            }
        }
        binding?.searchRecyclerView?.layoutManager = LinearLayoutManager(this)
        stationSearchAdapter = ChoiceStationSearchAdapter(this)
        binding?.searchRecyclerView?.adapter = stationSearchAdapter
        stationSearchAdapter.setSelectListener { station ->
            if (from == "authentication") {
                handleStationPick(station)
            } else if (from == "bindStation") {
                choiceStationViewModel.bindStation(station)
            }
        }
        requestLocationPermission()
        // The AMap MapView has to get each lifecycle call. onDestroy, onPause, onResume and
        // onSaveInstanceState below forward theirs too.
        binding?.mapView?.onCreate(savedInstanceState)
        binding?.cityText?.click {
            showAddressPicker()
        }
        binding?.openSettingsText?.click {
            openAppSettings()
        }
        initSearchInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after returning from the settings screen opened by openAppSettings. Granted
        // restarts location and builds the map, and denied keeps the no-permission layout with an
        // unknown city.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // 用户从设置页面返回，重新请求权限验证状态
            RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
                if (granted) {
                    // Publishes true under the "startLocation" key so that observers elsewhere can
                    // begin locating.
                    LiveDataBus.getLiveData<Boolean>("startLocation").value = true
                    binding?.mapLayout?.visibility = View.VISIBLE
                    binding?.noPermissionLayout?.visibility = View.GONE
                    initMap()
                } else {
                    binding?.mapLayout?.visibility = View.GONE
                    binding?.noPermissionLayout?.visibility = View.VISIBLE
                    binding?.cityText?.text = "未知城市"
                }
            }
        }
    }

    override fun initVariableId(): Int {
        return 8
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choice_station
    }

    override fun initParam(savedInstanceState: Bundle?) {
    }

    override fun initViewObservable() {
        // Registers this activity with the view model before the observers below are attached.
        choiceStationViewModel = viewModel as ChoiceStationViewModel
        choiceStationViewModel.attachActivity(this@ChoiceStationActivity)

        // Each emission replaces the previous one completely. Markers are cleared from the map
        // first, then both lists are refilled from the new data.
        choiceStationViewModel.stations?.observe(this) { mutableList ->
            aMap?.clear()
            // Null and empty are treated the same way: the empty text is shown and both cached
            // lists are cleared.
            if (mutableList.isNullOrEmpty()) {
                binding?.emptyText?.visibility = View.VISIBLE
                binding?.stationRecyclerView?.visibility = View.GONE
                stationList.clear()
                stationSearchList.clear()
            } else {
                binding?.emptyText?.visibility = View.GONE
                binding?.stationRecyclerView?.visibility = View.VISIBLE
                stationList.clear()
                stationList.addAll(mutableList)
                stationSearchList.clear()
                stationSearchList.addAll(mutableList)
                stationAdapter.setRecords(mutableList)

                // Adds one flat, non-draggable blue marker per station, titled with its name, and
                // opens its info window through MarkerInfoWindowAdapter.
                for (station in stationList) {
                    val point = LatLng(station.latitude, station.longitude)
                    val option = MarkerOptions()
                    option.position(point)
                    option.title(station.name)
                    option.draggable(false)
                    option.icon(
                        BitmapDescriptorFactory
                            .fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.icon_location_blue
                                )
                            )
                    )
                    option.setFlat(true)
                    val marker = aMap?.addMarker(option)
                    aMap?.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))
                    marker?.showInfoWindow()
                }
                // 列表高度改变，屏幕中心点变化
                stationLayoutListener?.let { binding?.stationRecyclerView?.removeOnLayoutChangeListener(it) }
                // Runs on every layout change of the list. For example, a 1000px map with a 400px
                // list gives y = (1000 - 400) / 2 = 300. The map centre becomes (width / 2, 300),
                // and the camera then moves to the first station at zoom 15.
                stationLayoutListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    val mapHeight = binding?.mapView?.measuredHeight!!
                    val containerMapHeight = v.measuredHeight
                    val y = (mapHeight - containerMapHeight) / 2
                    aMap?.setPointToCenter(binding?.mapView!!.measuredWidth / 2, y)
                    val latLng = LatLng(stationList[0].latitude, stationList[0].longitude)
                    aMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            15f
                        )
                    )
                }
                binding?.stationRecyclerView?.addOnLayoutChangeListener(stationLayoutListener)
                // The list area is only revealed once the first non-empty result arrives.
                if (binding?.stationListLayout?.visibility == View.GONE) {
                    binding?.stationListLayout?.visibility = View.VISIBLE
                }
            }
        }

        // A non-null station means binding succeeded. The station is posted under "bindStation"
        // for other screens, and this one closes.
        choiceStationViewModel.selectedStation?.observe(this@ChoiceStationActivity) { station ->
            if (station != null) {
                LiveDataBus.getLiveData<StationBean.Record>("bindStation").value = station
                finish()
            }
        }
    }

    /**
     * Takes one of three paths. If permission is granted, it shows the map and calls initMap. If
     * it was never asked, it shows the explanation and prompts once. If it was asked before and is
     * still not granted, it shows the no-permission layout without prompting, and the user can
     * only reach settings through openSettingsText.
     */
    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 只在第一次进入时弹出系统权限请求
            val requestLocationPermission = PreferenceCache.getInstance(this)
                .getStringOrDefault("requestLocationPermission", "")
            if (requestLocationPermission.isNullOrEmpty()) {
                binding?.noPermissionLayout?.visibility = View.VISIBLE
                binding?.permissionTitle?.text = "位置权限使用说明"
                binding?.permissionContent?.text = "用于您获取当前城市站点数据，方便查看站点位置"
                // The flag is stored either way; initMap runs only if the user allowed location.
                RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { granted ->
                        PreferenceCache.getInstance(this)
                            .putString("requestLocationPermission", "requestLocationPermission")
                        if (granted) {
                            binding?.noPermissionLayout?.visibility = View.GONE
                            binding?.mapLayout?.visibility = View.VISIBLE
                            binding?.noPermissionLayout?.visibility = View.GONE
                            initMap()
                        } else {
                            binding?.mapLayout?.visibility = View.GONE
                            binding?.noPermissionLayout?.visibility = View.VISIBLE
                            binding?.cityText?.text = "未知城市"
                        }
                    }
            } else {
                binding?.mapLayout?.visibility = View.GONE
                binding?.noPermissionLayout?.visibility = View.VISIBLE
                binding?.cityText?.text = "未知城市"
            }
        } else {
            binding?.mapLayout?.visibility = View.VISIBLE
            binding?.noPermissionLayout?.visibility = View.GONE
            initMap()
        }
    }

    /**
     * Can run more than once, from onCreate and again after returning from settings. The AMap
     * instance is taken only once, but the UI settings, location style and change listener are
     * applied again each time.
     */
    private fun initMap() {
        if (aMap == null) {
            val map = binding?.mapView?.map!!
            aMap = map
            map.showMapText(true)
        }
        val uiSettings: UiSettings? = aMap?.uiSettings
        uiSettings?.let { settings ->
            settings.isZoomControlsEnabled = false
            settings.isCompassEnabled = false
            settings.isMyLocationButtonEnabled = false
            settings.isScaleControlsEnabled = false
            settings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
        }
        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        // Sets the location update interval to 5000 ms, so a fresh fix, and with it a station
        // reload, can come at that rate.
        myLocationStyle.interval(5000)
        myLocationStyle.showMyLocation(true)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
        // currentLocation is set only here. Code that reads it before the first fix throws. Each
        // fix re-centres at zoom 15 and reloads stations for the picked city code, or else the
        // cached city code, which may be null.
        aMap?.setOnMyLocationChangeListener {
            currentLocation = it
            val point = LatLng(it.latitude, it.longitude)
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15f))
            val locationBean =
                PreferenceCache.getInstance(this)
                    .getObject("locationInfo", CustomLocationBean::class.java)
            // The label follows the cached location city only until the user picks a city. After
            // that, the picker's district name stays on screen.
            if (selectedCityCode == null) binding?.cityText?.text = locationBean?.city
            choiceStationViewModel.loadStationList(
                currentLocation.latitude,
                currentLocation.longitude,
                selectedCityCode ?: locationBean?.cityCode ?: ""
            )
        }
    }

    /**
     * Shown when the address picker is opened without location permission. Confirming goes to the
     * app settings page, and the result comes back through onActivityResult.
     */
    private fun showLocationDeniedDialog() {
        noLocationNoticerDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("无法定位，前往「设置>示例应用」打开定位权限")
            .setCancelButton("我知道了") {
                noLocationNoticerDialog.dismiss()
            }
            .setConfirmButton("前往设置") {
                openAppSettings()
                noLocationNoticerDialog.dismiss()
            }
            .create()
        noLocationNoticerDialog.show()
    }

    /**
     * Opens this app's system details page with REQUEST_LOCATION_PERMISSION, so that
     * onActivityResult re-checks the permission on return.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", this.packageName, null)
        startActivityForResult(intent, REQUEST_LOCATION_PERMISSION)
    }

    /**
     * The address picker opens only with location permission, because the reload it triggers needs
     * the last GPS fix.
     */
    private fun showAddressPicker() {
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    // The picker starts from the cached location, so it can open on the user's
                    // current area.
                    choiceAddressDialog = AddressPickerDialog(this)
                    val initialLocation = PreferenceCache.getInstance(this)
                        .getObject("locationInfo", CustomLocationBean::class.java)
                    choiceAddressDialog.setInitialLocation(initialLocation)
                    choiceAddressDialog.setConfirmListener { province, city, district ->
                        binding?.cityText?.text = district.name
                        // The label shows the district, but the query uses the city code and the
                        // last GPS fix. The call throws if the city has no code; before the first
                        // fix, the load waits for that fix.
                        selectedCityCode = city.code!!
                        if (::currentLocation.isInitialized) {
                            choiceStationViewModel.loadStationList(
                                currentLocation.latitude,
                                currentLocation.longitude,
                                city.code!!
                            )
                        }
                    }
                    // Loads the province level, shows the dialog, and then starts loading.
                    choiceAddressDialog.loadChinaAddress(AddressLevel.levels.provinceLevel)
                    choiceAddressDialog.showDialog()
                    choiceAddressDialog.load()
                } else {
                    showLocationDeniedDialog()
                }
            }
    }

    /**
     * In authentication mode, the station is returned as an extra with result code -1, which is
     * Activity.RESULT_OK, and the screen closes. In bindStation mode, confirmation goes through
     * showBindStationDialog.
     */
    private fun handleStationPick(station: StationBean.Record) {
        if (from == "authentication") {
            val intent = Intent()
            intent.putExtra("station", station)
            setResult(-1, intent)
            finish()
        } else if (from == "bindStation") {
            showBindStationDialog(station)
        }
    }

    /**
     * Builds the bind confirmation. Confirm dismisses it and then calls bindStation, whose success
     * arrives through the selectedStation observer.
     */
    private fun showBindStationDialog(station: StationBean.Record) {
        bindStationNoticeDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("是否绑定${station.name}")
            .setCancelButton("取消") {
                bindStationNoticeDialog.dismiss()
            }
            .setConfirmButton("确定") {
                bindStationNoticeDialog.dismiss()
                choiceStationViewModel.bindStation(station)
            }
            .create()
    }

    /**
     * Focus on the search box swaps the content layout for the search results. The results then
     * follow the text, and clearing focus (from back or the back icon) swaps the layouts back.
     */
    private fun initSearchInput() {
        binding?.searchInput?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Log.d("搜索", "显示搜索页面")
                // Each time focus is gained, the search list is reset to the full station list and
                // the adapter gets an empty query.
                binding?.contentLayout?.visibility = View.GONE
                binding?.searchRecyclerView?.visibility = View.VISIBLE
                stationSearchList.clear()
                Log.d("搜索", "stationList数条数：${stationList.size}")
                stationSearchList.addAll(stationList)
                Log.d("搜索", "stationSearchList数条数：${stationSearchList.size}")
                stationSearchAdapter.updateRecords(stationSearchList, "")
                Log.d("搜索", "显示搜索页面")
            }
        }

        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Filtering always starts from stationList, never from the previous filtered result.
            // For example, typing "站" keeps every station whose address or name contains "站", and
            // deleting it restores all stations.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                stationSearchList.clear()
                if (text.isEmpty()) {
                    stationSearchList.addAll(stationList)
                    stationSearchAdapter.updateRecords(stationSearchList, text)
                } else {
                    // Uses String.contains, so matching is a case-sensitive substring test on
                    // address or name.
                    val filteredList = stationList.filter { station ->
                        station.address.contains(text) || station.name.contains(
                            text
                        )
                    }
                    stationSearchList.addAll(filteredList)
                    stationSearchAdapter.updateRecords(stationSearchList, text)
                }
            }
        })
    }

    /**
     * The first back press while searching only closes the search overlay and clears the text. The
     * next one leaves the screen.
     */
    override fun onBackPressed() {
        val editText = binding?.searchInput
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus()
            editText.setText("")  // 清空文本
            binding?.searchRecyclerView?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Shared by openAppSettings and onActivityResult to recognise the return from the settings
         * page.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1001
    }
}
