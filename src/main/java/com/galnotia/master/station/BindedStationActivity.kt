/*
 * Shows the station stored under bindedStation in PreferenceCache on an AMap map, and lets the
 * user navigate to it or call about unbinding. Tapping the status text opens an unbind dialog
 * whose dial button goes through requestCallPermission, which calls the station's contact phone
 * once CALL_PHONE is granted. The first request shows an explanation panel beside the system
 * prompt and then stores a flag. From then on, every request made without the permission shows a
 * dialog pointing to app settings instead. The map view's lifecycle callbacks are forwarded from
 * the activity's own.
 */
package com.galnotia.master.station

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.galnotia.master.R
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.BindedStationBean
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.databinding.ActivityBindedStationBinding
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.galnotia.master.widget.NavigationDialog
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions

class BindedStationActivity : BaseActivity<ActivityBindedStationBinding, BindedStationViewModel>() {
    /**
     * Rebuilt on each showUnbindDialog call, and its button handlers dismiss whichever instance
     * was last assigned.
     */
    private lateinit var unbindDialog: CustomDialog
    private lateinit var callPermissionDialog: CustomDialog
    /**
     * Null until onCreate loads it; map setup and navigation assert its fields non-null with !!,
     * so a missing or incomplete stored station throws there.
     */
    private var station: BindedStationBean? = null
    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // An empty or missing flag means the system prompt has not been shown before;
            // onCallPermissionResult writes it after the first answer.
            val requestCallPhonePermission = PreferenceCache.getInstance(this).getStringOrDefault("requestCallPhonePermission", "")
            if (requestCallPhonePermission.isNullOrEmpty()) {
                // The explanation reuses the name and address text views inside contentLayout
                // while the prompt is open; onCallPermissionResult hides the layout again.
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.nameText?.text = "拨打权限使用说明"
                binding?.addressText?.text = "用于与客服电话沟通解绑站点事项"
                RxPermissions(this)
                        .request(Manifest.permission.CALL_PHONE).subscribe {
                            onCallPermissionResult(it)
                        }
            } else {
                // After the first request, the system prompt is not requested again, and this
                // dialog offers a jump to app settings.
                showCallPermissionDialog()
            }
        } else {
            // With the permission already granted, the station's contact phone, or the fixed number, is called directly.
            val phoneNum = Intent(Intent.ACTION_CALL)
            val uri = Uri.parse("tel:${if (station?.contactPhone.isNullOrEmpty()) "4001234567" else station?.contactPhone}")
            phoneNum.data = uri
            startActivity(phoneNum)
        }

    }
    /**
     * ACTION_CALL places the call immediately, so it is started only after the grant; for example,
     * a station with an empty contactPhone calls the fixed number.
     */
    private fun onCallPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val phoneNum = Intent(Intent.ACTION_CALL)
            val phoneNumber = if (station?.contactPhone.isNullOrEmpty()) {
                "4001234567"
            } else {
                station?.contactPhone
            }
            val uri = Uri.parse("tel:${phoneNumber}")
            phoneNum.data = uri
            startActivity(phoneNum)
        } else {
            Toast.makeText(this, "您没有开启拨打权限，请在设置中打开授权", Toast.LENGTH_SHORT).show()
        }
        // Written after both grant and denial, so the next attempt without permission skips the
        // system prompt and shows showCallPermissionDialog.
        PreferenceCache.getInstance(this).putString("requestCallPhonePermission", "requestCallPhonePermission")
        binding?.contentLayout?.visibility = View.GONE
    }
    private fun showCallPermissionDialog() {
        // The dialog must be assigned to the field before it is shown, because both button
        // handlers dismiss it through that field.
        callPermissionDialog = CustomDialog.CustomDialogBuilder(this).setTitle("提醒").setMessage("您还没有开启电话权限，暂无法进行拨打电话")
                .setCancelButton("下次再说") { v -> onCallPermissionCancel(v) }
                .setConfirmButton("开启权限") { v -> onOpenPermissionSettings(v) }
                .create()
        callPermissionDialog.show()
    }

    private fun onCallPermissionCancel(v: View) {
        callPermissionDialog.dismiss()
    }
    private fun onOpenPermissionSettings(v: View) {
        callPermissionDialog.dismiss()
        // Opens this app's system settings page, identified by a package URI built from
        // packageName.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        startActivityForResult(intent, 1004)
    }
    private fun onUnbindClicked(v: View) {
        showUnbindDialog()
    }
    private fun showUnbindDialog() {
        // Unbinding is not done in-app; the dial button dismisses this dialog and starts the call
        // flow.
        unbindDialog = CustomDialog.CustomDialogBuilder(this)
                .setTitle("请与站点客服联系")
                .setCancelButton("取消") { v: View -> onUnbindCancel(v) }
                .setIconRes(R.mipmap.icon_phone)
                .setConfirmButton("拨号") { v: View -> onUnbindCall(v) }
                .create()
        unbindDialog.show()
    }

    private fun onUnbindCancel(v: View) {
        unbindDialog.dismiss()
    }

    private fun onUnbindCall(v: View) {
        unbindDialog.dismiss()
        requestCallPermission()
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_binded_station
    }

    // 数据绑定变量 ID
    override fun initVariableId(): Int {
        return 6
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun initViewObservable() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.color_5191FF).init()
        // The station is read before initMap, which places the marker and camera from its
        // coordinates.
        station = PreferenceCache.getInstance(this).getObject("bindedStation", BindedStationBean::class.java)
        binding?.titleCommon?.run {
            titleText?.text = "站点信息"
            backIcon?.click({
                onBackClicked(it)
            })

        }


        binding?.run {

            statusText?.click({
                onUnbindClicked(it)
            })
            headerLayout?.click({
                onNavigationClicked(it)
            })
        }

        // MapView.onCreate must run before initMap asks the view for its map.
        binding?.mapView?.onCreate(savedInstanceState)
        initMap()
    }

    private fun onNavigationClicked(it: View?) {
        // Only the address, latitude and longitude come from the station and the other fields are
        // empty strings; each !! throws if the station or that field is null.
        val address = MyOrderDetailsBean.Addres(station?.address!!, "", "", station?.latitude!!, station?.longitude!!, "")
        NavigationDialog(this,address)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    lateinit var myLocationStyle: MyLocationStyle
    private var aMap: AMap? = null
    /**
     * The map object is fetched once and cached in aMap; the built-in zoom, compass, location
     * button and scale controls are all turned off.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = binding?.mapView?.map!!
            aMap?.showMapText(true)
        }
        val uiSettings = aMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isCompassEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isScaleControlsEnabled = false

        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        // Location updates are requested every 5000 ms, and onLocationChanged receives them but
        // does nothing with them.
        myLocationStyle.interval(5000)
        myLocationStyle.showMyLocation(true)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true
        aMap?.setOnMyLocationChangeListener {
            onLocationChanged(it)
        }
        val stationLocation = LatLng(station?.latitude?.toDouble()!!,station?.longitude?.toDouble()!!)
        val option = MarkerOptions()
        option.position(stationLocation)
        option.draggable(false)
        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.icon_map_pin)))
        option.isFlat = true
        aMap?.addMarker(option)


        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(stationLocation, 15f))
    }

    private fun onLocationChanged(location: Location) {

    }
    /**
     * Each lifecycle override forwards to the MapView, which the AMap SDK needs in order to start,
     * pause and release the map along with the activity.
     */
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
        // Lets the MapView store its own state in the same bundle that onCreate later passes back
        // to it.
        binding?.mapView?.onSaveInstanceState(outState)
    }
}
