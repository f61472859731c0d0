/*
 * Drives the work-type screens end to end under Robolectric against the test server reached as
 * Backend.server. A master with no work types reaches AddWorkTypeActivity from the home status
 * row. From there a type is either submitted directly or certified through
 * WorkTypeAuthenticationActivity, then followed on WorkTypeStatusActivity. Each test asserts the
 * toast raised for every missing input before filling it, so the order of the screens' checks is
 * pinned. It then reads the records the server stored and returns home to see the saved types in
 * preferences.
 */
package com.galnotia.master.me

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.forResult
import com.galnotia.master.Backend.home
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.tap
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.me.worktype.WorkTypeAuthenticationActivity
import com.galnotia.master.me.worktype.WorkTypeStatusActivity
import com.galnotia.master.databinding.ItemAcceptableOrderBinding
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.order.AcceptableOrderFragment
import com.galnotia.master.order.row
import com.galnotia.master.station.ChoiceStationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding work types, work-type certification and its status. */
@RunWith(RobolectricTestRunner::class)
class WorkTypeTest {

    /** Home's "工种认证" row opens AddWorkType for a master without work types. */
    private fun addWorkType(phone: String): AddWorkTypeActivity {
        // The phone must belong to a master without work types. The wait below expects the status
        // row to read 工种认证, which the class comment ties to that state.
        val (main, home) = home(phone)
        waitFor { home.binding!!.statusText.text == "工种认证" }
        tap(home.binding!!.statusLayout)
        // next returns the activity started from main, so the cast fails if the row opens any
        // other screen.
        return next(main) as AddWorkTypeActivity
    }

    /**
     * A row's view holder is null until the RecyclerView has laid that position out, so this waits
     * for it before tapping the row's item view.
     */
    private fun tap(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun chosenTypesAreSavedAndSeenByHomeAndOrderChecks() {
        val add = addWorkType("13912340131")
        // Submitting with nothing selected is asserted to toast at once, with no wait; only the
        // second submit, after a row is chosen, is expected to succeed.
        tap(add.binding!!.submitText)
        assertEquals("请至少选择一个工种", Backend.toast())
        // Row 1 of the type list is expected to map to TEMPORARY_WORKERS with employment type
        // SORTER, as the server check below shows.
        tap(add.binding!!.recyclerView, 1)
        tap(add.binding!!.submitText)
        waitFor { Backend.toast() == "提交成功" }
        // Flattens the stored jobTypes array to orderType/employmentType pairs joined by commas. A
        // single pair proves that only the tapped row was saved.
        assertEquals("TEMPORARY_WORKERS/SORTER", server.master("13912340131")!!["jobTypes"].asJsonArray.joinToString { it.asJsonObject.let { t -> t["orderType"].asString + "/" + t["employmentType"].asString } })
        // A fresh home for the same phone is expected to store only the order types under
        // haveWorkType and to show the status switch.
        val (_, home) = home("13912340131")
        waitFor { Backend.prefs().getStringList("haveWorkType") == listOf("TEMPORARY_WORKERS") }
        assertEquals(View.VISIBLE, home.binding!!.statusSwitch.visibility)
    }

    @Test
    fun certificationPicksStationAndTypeAndApprovalLetsTheHallGrab() {
        // Location is granted up front because home later waits for locationInfo in preferences as
        // well as the certified type.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A certified master who bought membership, without work types.
        Backend.prefs().putString("token", Backend.token("13800000011"))
        // Pays for membership through the request path, then has the server mark that payment
        // order paid. markPaid is asserted, so a failed payment stops the test here rather than on
        // a later screen.
        assertTrue(server.markPaid(runBlocking { ApiRequests.pay(1, "HYGM", "ALIPAY", 30.0, 1, "MASTER", "") }.data!!.pyOrderNum))
        val add = addWorkType("13800000011")
        // The empty-state entry leads to certification rather than to the direct submit of the
        // first test; the screen is expected to open on the 装卸 type.
        add.binding!!.addWorkTypeEmpty.performClick()
        val auth = next(add) as WorkTypeAuthenticationActivity
        assertEquals("装卸", auth.binding!!.workTypeName.text)
        // Submit is pressed before each field is filled to pin the check order: station first
        // (请选择考核网点), then type (请选择类型), and only then the confirm dialog.
        tap(auth.binding!!.submitButton)
        assertEquals("请选择考核网点", Backend.toast())
        (auth.binding!!.stationText.parent as View).performClick()
        // forResult runs the station picker and hands its result to auth. Picking row 0 fills
        // stationText, which is later compared with the server's outletsInfoName.
        forResult(auth, ChoiceStationActivity::class.java) { tap((it as ChoiceStationActivity).binding!!.stationRecyclerView, 0) }
        // Drops the station picker from the started-activity queue so that next(auth) below
        // returns the status screen.
        shadowOf(auth).clearNextStartedActivities()
        tap(auth.binding!!.submitButton)
        assertEquals("请选择类型", Backend.toast())
        tap(auth.binding!!.workTypeRecycler, 0)
        tap(auth.binding!!.submitButton)
        // Confirming the dialog submits the certification and opens the status screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        val status = next(auth) as WorkTypeStatusActivity
        // Both the 审核中 text and a non-empty employment type are awaited before any field is read.
        waitFor { status.binding!!.tvStatus.text == "审核中" && status.binding!!.tvEmploymentType.text.isNotEmpty() }
        // The server keeps certifications under certs, keyed by order type. Type row 0 is expected
        // to be UNLOADING_GOODS, which the screen shows as 卸货.
        val cert = server.master("13800000011")!!["certs"].asJsonObject["LOADING_UNLOADING"].asJsonObject
        assertEquals(listOf(auth.binding!!.stationText.text.toString(), "UNLOADING_GOODS"), listOf(cert["outletsInfoName"].asString, cert["employmentType"].asString))
        assertEquals("卸货", status.binding!!.tvEmploymentType.text)
        // Approval is what should turn LOADING_UNLOADING into a work type that home stores under
        // haveWorkType.
        assertTrue(server.reviewCertification("13800000011", "LOADING_UNLOADING", true))
        val (main, _) = home("13800000011")
        waitFor { Backend.prefs().getStringList("haveWorkType") == listOf("LOADING_UNLOADING") && Backend.prefs().getString("locationInfo") != null }
        main.binding!!.bottomNavigation.selectedItemId = R.id.order
        // The hall fragment is found by its tag f0 and is read only once it has resumed.
        val hall = main.supportFragmentManager.run { waitFor { findFragmentByTag("f0")?.isResumed == true }; findFragmentByTag("f0") as AcceptableOrderFragment }
        // Two orders are expected once the certified type and location are in place, and grabbing
        // row 0 must end with 抢单成功.
        waitFor { hall.datas.size == 2 }
        tap(row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).tvAccept)
        waitFor { Backend.toast() == "抢单成功" }
    }

    @Test
    fun rejectedForkliftIsRetakenWithAnUploadedLicencePhoto() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Storage permissions cover picking a local photo and writing the cropped result; location
        // is needed by the certification screen's station step.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home("13912340133")
        // Seeds a forklift certification through the API with an old picture, then has the server
        // reject it. The status screen therefore opens rejected, with its warning visible.
        runBlocking { ApiRequests.postAuthenticationData(1, "FORKLIFT", "FORKLIFT_DRIVER", 11, "[\"old.png\"]") }
        server.reviewCertification("13912340133", "FORKLIFT", false)
        // The status screen is opened directly with orderType FORKLIFT rather than through home.
        val status = open(Intent(app, WorkTypeStatusActivity::class.java).putExtra("orderType", "FORKLIFT")) as WorkTypeStatusActivity
        waitFor { status.binding!!.tvWarning.visibility == View.VISIBLE }
        // Tapping the warning and confirming leads into a new certification for the same type.
        tap(status.binding!!.tvWarning)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        val auth = next(status) as WorkTypeAuthenticationActivity
        (auth.binding!!.stationText.parent as View).performClick()
        forResult(auth, ChoiceStationActivity::class.java) { tap((it as ChoiceStationActivity).binding!!.stationRecyclerView, 0) }
        tap(auth.binding!!.workTypeRecycler, 0)
        // Station and type are already set, so the licence photo is the only missing item, and its
        // toast is asserted.
        tap(auth.binding!!.submitButton)
        assertEquals("请上传您的叉车证", Backend.toast())
        // The public pictures directory is created so the screen has a place to write its photo
        // file.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        waitFor { auth.binding!!.photoRecycler.findViewHolderForAdapterPosition(0) != null }
        // The first photo row holds the ll_add_photo button, which opens a dialog; its
        // dlg_photo_local choice picks from the gallery.
        tap(auth.binding!!.photoRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_add_photo))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_photo_local).performClick()
        val image = Uri.parse("content://media/external/images/media/8")
        // Registers a crop activity for the picked image so the screen's crop intent resolves. The
        // two receiveResult calls then answer the gallery pick with the image Uri and the crop
        // with a 20×20 bitmap in the data extra.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("com.android.camera.action.CROP").setDataAndType(image, "image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "CropImage" } })
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
        // The photo list is expected to grow to two items after the single crop result.
        waitFor { auth.binding!!.photoRecycler.adapter!!.itemCount == 2 }
        tap(auth.binding!!.submitButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        // The resubmission shows on the server as the rejected cert returning to IN_REVIEW, with a
        // forkCarCard picture and the chosen station.
        waitFor { server.master("13912340133")!!["certs"].asJsonObject["FORKLIFT"].asJsonObject["status"].asString == "IN_REVIEW" }
        val cert = server.master("13912340133")!!["certs"].asJsonObject["FORKLIFT"].asJsonObject
        assertTrue(cert["picture"].asString.contains("forkCarCard") && cert["outletsInfoName"].asString == auth.binding!!.stationText.text.toString())
    }
}
