/*
 * Exercises the station chooser, the bound-station page and the address picker from a started app.
 * me seeds prefs and the location permission, runs Splash into Main and opens the Me tab, and
 * chooser opens the chooser from Me and waits for its list. Tests tap rows and then check the
 * server's outletsId, the map markers and the intents each page launches. Permission and dialog
 * callbacks are driven by hand where the test runtime does not deliver them.
 */
package com.galnotia.master.station

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.R
import com.galnotia.master.SplashActivity
import com.galnotia.master.bean.StationBean
import com.galnotia.master.me.MeFragment
import com.galnotia.master.widget.address.AddressPickerDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Choosing, binding and viewing stations, and the address picker. */
@RunWith(RobolectricTestRunner::class)
class StationTest {
    /**
     * A getter, so each use fetches the application context of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The program's start with a saved token (location granted or not), then Main's Me tab. */
    private fun me(phone: String, located: Boolean = true): Pair<MainActivity, MeFragment> {
        val prefs = Backend.prefs()
        // With these prefs set, Splash reaches Main here without a consent tap, unlike the order
        // tests' start.
        prefs.putString("firstOpenApp", "notFirstOpenApp")
        prefs.putString("requestLocationPermission", "asked")
        prefs.putString("token", Backend.token(phone))
        // located decides whether the chooser can find the city or shows its no-permission layout.
        if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = next(open(SplashActivity::class.java)) as MainActivity
        main.binding!!.bottomNavigation.selectedItemId = R.id.me
        // Waits until the Me fragment under tag 我的 is visible before returning it.
        waitFor { main.supportFragmentManager.findFragmentByTag("我的")?.isVisible == true }
        return main to main.supportFragmentManager.findFragmentByTag("我的") as MeFragment
    }

    /** Me's "请先绑定站点" opens the chooser; waits for its list of [count] stations. */
    private fun chooser(main: MainActivity, me: MeFragment, count: Int): ChoiceStationActivity {
        me.binding!!.l.performClick()
        // The chooser must be the next started activity, and count must match the stations listed
        // for the located city.
        return (next(main) as ChoiceStationActivity).also { c -> waitFor { c.binding!!.stationRecyclerView.adapter!!.itemCount == count } }
    }

    /**
     * Clicks the row at position once RecyclerView has created its view holder.
     */
    private fun tap(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Titles of the markers placed on the map, in placement order.
     */
    private fun markers(c: ChoiceStationActivity) = c.binding!!.mapView.map.mapScreenMarkers.map { it.title }

    @Test
    fun aTapBindsTheNearestStationOfTheCityAtOnceAndMeShowsIt() {
        val (main, me) = me("13912341501")
        val c = chooser(main, me, 3)
        assertEquals("深圳市", c.binding!!.cityText.text)
        // All three city stations appear as markers, and tapping row 0 binds that station at once.
        assertEquals(listOf("福田中心站", "南山科技园站", "宝安西乡站"), markers(c))
        tap(c.binding!!.stationRecyclerView, 0)
        waitFor { c.isFinishing }
        // Station id 11 becomes the master's outletsId on the server.
        assertEquals(11, server.master("13912341501")!!["outletsId"].asInt)
        // Back on Me, the bound station's name shows and the other text becomes 查看详情.
        assertEquals("福田中心站" to "查看详情", me.binding!!.q.text to me.binding!!.l.text)
    }

    @Test
    fun aTapInTheSearchListBindsThatStationAtOnce() {
        val (main, me) = me("13912341505")
        val b = chooser(main, me, 3).binding!!
        // Focusing the search field brings up the search list, and the typed text filters it.
        b.searchInput.requestFocus()
        b.searchInput.setText("西乡")
        tap(b.searchRecyclerView, 0)
        // A single tap in the search results binds station 13.
        waitFor { server.master("13912341505")!!["outletsId"].asInt == 13 }
    }

    @Test
    fun withoutPermissionTheChooserSendsToSettingsAndLocatesOnReturn() {
        val (main, me) = me("13912341502", located = false)
        me.binding!!.l.performClick()
        val c = next(main) as ChoiceStationActivity
        // Without permission the chooser shows the no-permission layout and the unknown-city
        // label.
        assertEquals(View.VISIBLE to "未知城市", c.binding!!.noPermissionLayout.visibility to c.binding!!.cityText.text)
        c.binding!!.openSettingsText.performClick()
        // The settings screen is started for a result.
        val settings = shadowOf(c).nextStartedActivityForResult.intent
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result code is CANCELED, so the reload after return rests on the permission now
        // being granted, not on the code.
        shadowOf(c).receiveResult(settings, Activity.RESULT_CANCELED, null)
        waitFor { c.binding!!.stationRecyclerView.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, c.binding!!.mapLayout.visibility)
    }

    @Test
    fun searchFiltersByNameOrAddressAndReturnsThePickForCertification() {
        Backend.login("13912341503")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Opened with from set to authentication, the chooser hands the pick back in its result
        // intent.
        val c = open(Intent(app, ChoiceStationActivity::class.java).putExtra("from", "authentication")) as ChoiceStationActivity
        val b = c.binding!!
        waitFor { b.stationRecyclerView.adapter!!.itemCount > 0 }
        b.searchInput.requestFocus()
        // Focus alone shows the search list and hides the main content.
        assertEquals(View.VISIBLE to View.GONE, b.searchRecyclerView.visibility to b.contentLayout.visibility)
        // 深南大道 appears in none of the station names, so the single match comes from the address.
        b.searchInput.setText("深南大道")
        assertEquals(1, b.searchRecyclerView.adapter!!.itemCount)
        tap(b.searchRecyclerView, 0)
        assertEquals("福田中心站", (shadowOf(c).resultIntent.getSerializableExtra("station") as StationBean.Record).name)
    }

    @Test
    fun cityPickerStartsAtTheLocatedCountyAndReloadsListAndMarkersForTheChosenCity() {
        val (main, me) = me("13912341504")
        val c = chooser(main, me, 3)
        c.binding!!.cityText.performClick()
        val picker = ShadowDialog.getLatestDialog() as AddressPickerDialog
        val wheels = picker.wheelLayout.run { listOf(firstWheelView, secondWheelView, thirdWheelView) }
        // The county wheel fills in later, so the test waits for it.
        waitFor { wheels[2].currentItem != null }
        assertEquals(listOf("广东省", "深圳市", "福田区"), wheels.map { it.currentItem.toString() })
        // NumberPicker.setValue does not fire the change listener, so the callback is called by
        // hand, moving the city wheel from 1 to 0.
        wheels[1].value = 0
        shadowOf(wheels[1]).onValueChangeListener.onValueChange(wheels[1], 1, 0)
        // The county wheel follows the newly chosen city.
        assertEquals("越秀区", wheels[2].currentItem.toString())
        // The title view confirms the pick, and the chooser then reloads for that county with one
        // station and one marker.
        picker.findViewById<View>(R.id.title_view).performClick()
        waitFor { c.binding!!.stationRecyclerView.adapter!!.itemCount == 1 }
        assertEquals("越秀区", c.binding!!.cityText.text)
        assertEquals(listOf("天河体育西站"), markers(c))
        c.binding!!.mapView.onResume() // the next location fix keeps the picked city
        // Runs the callbacks queued by onResume before the label is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("越秀区", c.binding!!.cityText.text)
    }

    @Test
    fun boundStationPageShowsTheStationNavigatesAndCallsItsPhone() {
        // Installing this package gives the navigation dialog an app to offer.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val (main, me) = me("13800000001")
        waitFor { me.binding!!.l.text == "查看详情" }
        me.binding!!.l.performClick()
        val page = next(main) as BindedStationActivity
        val b = page.binding!!
        // The single marker sits at the bound station's coordinates.
        assertEquals("22.5431,114.0579", b.mapView.map.mapScreenMarkers.single().position.run { "$latitude,$longitude" })
        b.headerLayout.performClick()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.navigation_list), 0)
        // The navigation intent carries the same coordinates as dlat and dlon.
        assertEquals("22.5431,114.0579", shadowOf(page).nextStartedActivity.data!!.run { getQueryParameter("dlat") + "," + getQueryParameter("dlon") })
        b.statusText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        // Confirming the call dialog shows a permission explanation in the content layout while
        // the request is pending.
        assertEquals(View.VISIBLE to "拨打权限使用说明", b.contentLayout.visibility to b.nameText.text.toString())
        // RxPermissions asks through its headless fragment, so after granting, its result is
        // delivered to that fragment by hand.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        (page.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.PermissionsFragment)
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The explanation hides once the result arrives.
        assertEquals(View.GONE, b.contentLayout.visibility)
        // Intents are consumed until the first ACTION_CALL, which must dial the station's number.
        assertEquals("tel:0755-83000011", generateSequence { shadowOf(page).nextStartedActivity }.first { it.action == Intent.ACTION_CALL }.data.toString())
    }
}
