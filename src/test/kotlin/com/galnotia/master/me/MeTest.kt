/*
 * Exercises the Me tab and the screens it leads to: profile and avatar change, settings, and the
 * customer service centre. The meTab helper replays the program's start from the splash screen
 * with a saved token and lands on the Me fragment; the other tests open a single activity directly
 * after saving a token. Started activities are read either through Backend.next or through the
 * shadow activity's next started intent. Results are returned with receiveResult to drive the
 * pick-and-crop chain. Server state is checked through server.master, and cached user data through
 * Backend.prefs.
 */
package com.galnotia.master.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.R
import com.galnotia.master.SplashActivity
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.me.customerservice.CustomerServiceCenterActivity
import com.galnotia.master.me.customerservice.QuestionDetailsActivity
import com.galnotia.master.me.set.SetActivity
import com.galnotia.master.myorder.takenOrder
import com.galnotia.master.station.ChoiceStationActivity
import com.galnotia.master.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog

/** The Me tab, profile, settings, customer service. */
@RunWith(RobolectricTestRunner::class)
class MeTest {

    /** The program's start with a saved token: Splash caches the user, then Main's Me tab. */
    private fun meTab(phone: String): Pair<MainActivity, MeFragment> {
        val prefs = Backend.prefs()
        // These two preferences mark the app as opened before and the location permission as
        // already asked, so the splash can go on to the main screen without either prompt.
        prefs.putString("firstOpenApp", "notFirstOpenApp")
        prefs.putString("requestLocationPermission", "asked")
        prefs.putString("token", Backend.token(phone))
        val main = next(open(SplashActivity::class.java)) as MainActivity
        main.binding!!.bottomNavigation.selectedItemId = R.id.me
        waitFor { main.supportFragmentManager.findFragmentByTag("我的")?.isVisible == true }
        return main to main.supportFragmentManager.findFragmentByTag("我的") as MeFragment
    }

    private fun tap(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Waits until the row has a view holder, since findViewHolderForAdapterPosition returns
        // null for rows not yet laid out.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun headerShowsUserIncomeStationMemberAndGridsOpenScreens() {
        val (main, me) = meTab("13800000001")
        val b = me.binding!!
        // The expected income is the sum of the ledger's ORDER_INCOME amounts, which are stored as
        // strings. toInt on the next line truncates, so a total of 260.9 would be expected as
        // "260".
        val income = server.master("13800000001")!!.getAsJsonArray("ledger").map { it.asJsonObject }
            .filter { it["transactionType"].asString == "ORDER_INCOME" }.sumOf { it["transactionAmount"].asString.toDouble() }
        waitFor { b.r.text == "${income.toInt()}" && b.q.text == "福田中心站" }
        assertEquals("张建国", b.t.text)
        assertEquals("40岁", b.s.text)
        assertEquals(View.VISIBLE, b.a.visibility)
        assertEquals("查看详情", b.l.text)
        (b.d.parent as View).performClick()
        assertTrue(next(main) is UserInfoActivity)
        // Position 3 of j and positions 2 and 3 of h must open the message, customer-service and
        // settings screens; each tap is checked before the next one.
        tap(b.j, 3)
        assertTrue(next(main) is com.galnotia.master.message.MessageActivity)
        tap(b.h, 2)
        assertTrue(next(main) is CustomerServiceCenterActivity)
        tap(b.h, 3)
        assertTrue(next(main) is SetActivity)
    }

    @Test
    fun unboundStationPromptsToBindOne() {
        val (main, me) = meTab("13800000003")
        // With no bound station, the prompt text is clickable and opens the station picker in
        // binding mode.
        assertEquals("请先绑定站点", me.binding!!.l.text)
        me.binding!!.l.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChoiceStationActivity::class.java.name, intent.component!!.className)
        assertEquals("bindStation", intent.getStringExtra("from"))
    }

    /** Picks a gallery image, crops it, uploads it. */
    private fun changeAvatar(user: UserInfoActivity, cropped: Bitmap) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Camera and storage permissions are granted up front, so the photo dialog's flow does not
        // stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // External storage is pointed at the parent of the Pictures directory, and the next line
        // creates that directory, so files the app writes there have a place to go.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        // FileProvider caches each authority's roots statically: drop an earlier test's directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Tapping c opens the photo dialog; its local-photo entry starts the gallery pick for a
        // result.
        user.binding!!.c.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_photo_local).performClick()
        val pick = shadowOf(user).nextStartedActivityForResult
        val image = Uri.parse("content://media/external/images/media/7")
        // Registering a resolver for the crop action with this Uri and the image type lets the
        // crop intent built from the picked image resolve to an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("com.android.camera.action.CROP").setDataAndType(image, "image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "CropImage" } })
        // Returning the picked image's Uri makes the activity start the crop.
        shadowOf(user).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        val cropIntent = shadowOf(user).nextStartedActivityForResult
        // The crop is expected under request code 4, and its result goes back on that same intent
        // with the bitmap in the data extra.
        assertEquals(4, cropIntent.requestCode)
        shadowOf(user).receiveResult(cropIntent.intent, Activity.RESULT_OK, Intent().putExtra("data", cropped))
    }

    @Test
    fun avatarPickedCroppedUploadedAndSaved() {
        val (main, me) = meTab("13912340091")
        (me.binding!!.d.parent as View).performClick()
        val user = next(main) as UserInfoActivity
        assertEquals("13912340091", user.binding!!.j.text)
        // A 20×20 ARGB_8888 bitmap is returned as the cropped image.
        changeAvatar(user, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
        waitFor { Backend.toast() == "更新成功" }
        // The avatar saved on the server must contain the file path segment and must equal the
        // avatar in the cached userInfo, so both the server and the local cache are updated.
        val avatar = server.master("13912340091")!!["avatar"].asString
        assertTrue(avatar.contains("galnotia-api/file/"))
        assertEquals(avatar, Backend.prefs().getObject("userInfo", UserInfoBean::class.java)!!.avatar)
    }

    @Test
    fun settingsOpenAgreementsShowVersionAndCancelAccountByPhone() {
        Backend.prefs().putString("token", Backend.token("13912340093"))
        // SetActivity is opened directly; a saved token is the only setup it needs.
        val set = open(SetActivity::class.java)
        assertEquals("版本号：1.0", set.binding!!.versionText.text)
        // Row 0 opens the web screen with the privacy-policy URL.
        tap(set.binding!!.settingsList, 0)
        val web = shadowOf(set).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.company.example/agreement-file/privacy_policy.htm", web.getStringExtra("url"))
        // Row 4 asks for confirmation before calling. CALL_PHONE is granted between the dialog
        // showing and the confirm tap, and the resulting intent must be ACTION_CALL with a tel:
        // URI.
        tap(set.binding!!.settingsList, 4)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CALL_PHONE)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        val call = shadowOf(set).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:4001234567", call.dataString)
    }

    @Test
    fun customerServiceQuestionsDetailsFeedbackAndQiyu() {
        Backend.prefs().putString("token", Backend.token("13912340094"))
        val centre = open(CustomerServiceCenterActivity::class.java)
        val b = centre.binding!!
        // Two guessed questions and one common question are awaited; with no taken order yet, the
        // no-order text is visible.
        waitFor { b.guessQuestionListView.adapter!!.itemCount == 2 && b.commonQuestionListView.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, b.noOrderText.visibility)
        tap(b.commonQuestionListView, 0)
        val details = next(centre) as QuestionDetailsActivity
        // activity_question_details shows answer_text as the heading: the question goes there.
        assertEquals("如何绑定站点？", details.binding!!.answerText.text)
        assertEquals("在我的-站点中选择附近站点绑定。", details.binding!!.questionText.text)
        details.binding!!.shareImage.performClick()
        // After the share image is tapped, the test waits until the back image is no longer
        // clickable. It then checks that the server recorded REJECTED for question 3 and that the
        // share image is disabled too.
        waitFor { !details.binding!!.backImage.isClickable }
        assertEquals("REJECTED", server.master("13912340094")!!.getAsJsonObject("feedback")["3"].asString)
        assertFalse(details.binding!!.shareImage.isClickable)
        b.contactServiceText.performClick()
        // Opening the online service is checked through a log line under the Unicorn tag that
        // mentions the online-service text.
        assertTrue(ShadowLog.getLogsForTag("Unicorn").any { it.msg.contains("在线客服") })
        // A taken order is given the fractional amount 260.5, and a freshly opened centre must
        // show it as "￥260.5", neither rounded nor padded.
        Backend.fractionalAmountLine(takenOrder("13800000001"), 260.5)
        val latest = open(CustomerServiceCenterActivity::class.java).binding!!
        waitFor { latest.latelyOrderLayout.visibility == View.VISIBLE }
        assertEquals("￥260.5", latest.orderPriceText.text)
    }
}
