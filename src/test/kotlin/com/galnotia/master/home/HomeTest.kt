/*
 * Drives the main screen and its home tab under Robolectric against the test backend. Each test
 * starts from Backend.home with a phone number, then asserts on view bindings, cached preferences
 * and the server's master records. Permission outcomes are injected by calling the RxPermissions
 * fragment's result callback directly, so the grant or denial reaches the app as if the system
 * dialog had answered. Changes that depend on the network are awaited with waitFor rather than
 * asserted at once. The recursive texts helper lets assertions search whole view subtrees for
 * strings that come from the server.
 */
package com.galnotia.master.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import com.galnotia.master.Backend
import com.galnotia.master.Backend.home
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.RatingInfoBean
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.message.MessageActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.NumberUtils
import com.galnotia.master.station.ChoiceStationActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Main (location, back press) and the Home tab against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun permissionBannerThenLocationReachesHomeCityAndDoubleBackExits() {
        // Before any permission answer, the content layout is visible and the city text still
        // shows the unknown-city placeholder.
        val (main, home) = home("13800000001")
        assertEquals(View.VISIBLE, main.binding!!.contentLayout.visibility)
        assertEquals("未知城市", home.binding!!.cityText.text)
        // The grant is recorded in the shadow application before the callback runs, so a later
        // permission check by the app also sees it as granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        (main.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.PermissionsFragment)
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The content layout is hidden right after the result, before the location has arrived, so
        // the app reacts to the callback itself.
        assertEquals(View.GONE, main.binding!!.contentLayout.visibility)
        waitFor { home.binding!!.cityText.text == "深圳市" }
        // The location is also cached in preferences under locationInfo; the pair compares city
        // code and district in one assertion.
        val cached = Backend.prefs().getObject("locationInfo", CustomLocationBean::class.java)!!
        assertEquals("440300" to "福田区", cached.cityCode to cached.district)
        // The first back press only shows the exit hint and keeps the activity open; the second
        // press, made right after, finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出应用", Backend.toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun deniedLocationIsAskedOnlyOnceAndLeavesCityUnknown() {
        val (main, home) = home("13800000002")
        (main.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.PermissionsFragment)
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Switching to the order tab after the denial checks that the banner stays hidden and that
        // the city is not filled in later.
        main.binding!!.bottomNavigation.selectedItemId = R.id.order
        waitFor { main.supportFragmentManager.findFragmentByTag("订单")?.isVisible == true }
        assertEquals(View.GONE, main.binding!!.contentLayout.visibility)
        assertEquals("未知城市", home.binding!!.cityText.text)
    }

    /**
     * Flattens a view tree depth first into its TextView texts joined by "|". Leaves that are not
     * text give empty strings, so a group holding a TextView "A" and an image yields "A|".
     */
    private fun texts(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

    @Test
    fun certifiedMasterSeesStatsCarouselsNoticesAndTogglesResting() {
        // The token is saved before home, so the direct ApiRequests calls act as the same master
        // whose screen is checked.
        Backend.prefs().putString("token", Backend.token("13800000001"))
        runBlocking { listOf("WO20240601001", "WO20240601003").forEach { ApiRequests.acceptOrder(1, it) } }
        val (_, home) = home("13800000001")
        val b = home.binding!!
        // Destructuring a List gives four Any values, which is why the next line casts each one to
        // smart-cast it. The carousel list holds the first content of each of the three warning
        // types, one per page.
        val (rating, bars, notice, messages) = runBlocking {
            listOf(ApiRequests.requestRatingInfo(1).data!!, listOf("WARNING", "NEWS", "HERO").map { ApiRequests.requestWarningList(1, it).data!![0].content },
                ApiRequests.requestSystemNotice(1, "HOME").data!![0].content, ApiRequests.requestSystemMessages(1, 1).data!!.records.map { it.title })
        }
        rating as RatingInfoBean; bars as List<*>; messages as List<*>
        // The status, the system notice and the two important notices load separately, so all
        // three are awaited together before any assertion.
        waitFor { b.statusText.text == "听单中" && texts(b.systemNoticeList).contains(notice as String) && b.importNoticeList.adapter?.itemCount == 2 }
        // Expected rates go through NumberUtils.toIntIfWhole so they match the screen's
        // formatting; the fixed "33.33%" then pins the finish rate for this master's data.
        assertEquals(listOf("${rating.totalOrder}", "${NumberUtils.toIntIfWhole(rating.ratingRate)}%", "${NumberUtils.toIntIfWhole(rating.finishRate)}%"),
            listOf(b.totalOrderText.text, b.ratingText.text, b.finishRateText.text).map { it.toString() })
        assertEquals("33.33%", b.finishRateText.text.toString())
        assertTrue(texts(b.importNoticeList).let { it.contains(messages[0] as String) && it.contains(messages[1] as String) })
        // Each page is selected without animation and its text is awaited, since a page's views
        // are looked up only after it is shown.
        bars.forEachIndexed { page, content ->
            b.viewPager.setCurrentItem(page, false)
            waitFor { texts(b.viewPager).contains(content as String) }
        }
        assertEquals(View.GONE, b.authLayout.visibility)
        assertFalse(JPushInterface.isPushStopped(home.requireContext()))
        // Switching to resting must set openOff to "0" on the server and stop JPush; switching
        // back must set it to "1".
        b.statusSwitch.performClick()
        waitFor { b.statusText.text == "休息中" }
        assertEquals("0", server.master("13800000001")!!["openOff"].asString)
        assertTrue(JPushInterface.isPushStopped(home.requireContext()))
        Backend.prefs().putString("openOffOrderStatus", "") // as after a failed status fetch
        b.statusSwitch.performClick()
        waitFor { b.statusText.text == "听单中" }
        assertEquals("1", server.master("13800000001")!!["openOff"].asString)
    }

    @Test
    fun uncertifiedMasterIsPromptedForWorkTypeAndStationAndLayoutTapsOpenScreens() {
        val (main, home) = home("13800000003")
        val b = home.binding!!
        // For a master without a certified work type, the status text shows the certification
        // prompt and the auth layout is visible.
        waitFor { b.statusText.text == "工种认证" }
        assertEquals(View.VISIBLE, b.authLayout.visibility)
        // Confirming the dialog shown on entry must open the station picker with from =
        // "bindStation".
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        val station = shadowOf(main).nextStartedActivity
        assertEquals(ChoiceStationActivity::class.java.name to "bindStation", station.component!!.className to station.getStringExtra("from"))
        b.statusLayout.performClick()
        assertTrue(next(main) is AddWorkTypeActivity)
        b.authLayout.performClick()
        assertTrue(next(main) is DataAuthenticationActivity)
        // Both taps target views found by position: the second child of the city text's parent,
        // and the second child of the first group inside the important-notice list's parent. Each
        // tap must open the message screen.
        for (tap in listOf((b.cityText.parent as ViewGroup).getChildAt(1), b.importNoticeList.parent.let { (it as ViewGroup).getChildAt(0) as ViewGroup }.getChildAt(1))) {
            tap.performClick()
            assertTrue(next(main) is MessageActivity)
        }
    }
}
