/*
 * Robolectric tests of real-name certification against the stub server. wizard() takes a logged-in
 * master up to the face step; two tests finish that step, one with success and one with a forced
 * failure, and the third opens the wizard and the face result screen directly to check their
 * messages and which screens finish.
 */
package com.galnotia.master.authentication

import android.Manifest
import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.forResult
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.tap
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The real-name wizard (city, ID card OCR, face liveness, certification) and the liveness result screen. */
@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    private val phone = "13900000001"
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** An uncertified master through the cached city and both ID card sides, read by the server's OCR, up to the face step. */
    private fun wizard(): DataAuthenticationActivity {
        // The certification tests change this master's status on the server, so each wizard starts
        // from the server's seed state.
        Backend.freshServer()
        // A cached location lets the wizard fill in the city itself, as the next assertion checks.
        Backend.login(phone).putObject("locationInfo", CustomLocationBean(22.54, 114.06, "广东省", "440000", "深圳市", "440300", "福田区", "440304"))
        // With the camera granted, no permission request comes between a tap and a card capture
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val da = open(DataAuthenticationActivity::class.java)
        val b = da.binding!!
        assertEquals("广东省深圳市福田区", b.s.text)
        tap(b.v)
        // The second tap comes before any card side is sent and must give the portrait-side toast.
        tap(b.v)
        assertEquals("请上传身份证人像面", Backend.toast())
        for (side in listOf(b.d, b.c)) {
            tap(side)
            // Each side's capture screen runs to completion and hands its result back before the
            // next tap.
            forResult(da, IdCardRecognitionActivity::class.java)
        }
        // The name appears only after the server's OCR answer arrives, so it is waited for.
        waitFor { b.u.text == "赵志强" }
        assertEquals("440306198812300033", b.t.text)
        tap(b.v)
        assertEquals("开始人脸识别", b.v.text)
        tap(b.v)
        return da
    }

    @Test
    fun wizardCertifiesTheMasterForTheOrderChecks() {
        val da = wizard()
        forResult(da, FaceRecognitionActivity::class.java)
        waitFor { da.isFinishing }
        assertEquals("认证成功", Backend.toast())
        assertTrue(server.master(phone)!!["certificationStatus"].asBoolean)
        assertTrue(Backend.prefs().getObject("userInfo", UserInfoBean::class.java)!!.certificationStatus)
    }

    @Test
    fun failedLivenessLeavesTheMasterUncertified() {
        val da = wizard()
        // Set only around the face step and cleared in finally, so the failure cannot reach a
        // later test.
        System.setProperty("yidun.alive.fail", "1")
        try { forResult(da, FaceRecognitionActivity::class.java) } finally { System.clearProperty("yidun.alive.fail") }
        assertEquals("人脸识别失败，请重试", Backend.toast())
        // The wizard stays open and the server keeps the master uncertified.
        assertFalse(da.isFinishing)
        assertFalse(server.master(phone)!!["certificationStatus"].asBoolean)
    }

    @Test
    fun resultScreenReadsItsFlagAndSuccessClosesTheWizard() {
        Backend.login(phone)
        val da = open(DataAuthenticationActivity::class.java)
        tap(da.binding!!.v) // no cached location and no city picked
        assertEquals("请先选择城市再点击下一步", Backend.toast())
        val failed = open(Intent(app, FaceRecognitionResultActivity::class.java)) as FaceRecognitionResultActivity
        // Without the recognitionResult extra the screen shows the failure title in orange.
        assertEquals("人脸识别失败" to app.getColor(R.color.orange), failed.binding!!.titleView.let { it.text to it.currentTextColor })
        tap(failed.binding!!.confirmButton)
        assertTrue(failed.isFinishing && !da.isFinishing)
        val passed = open(Intent(app, FaceRecognitionResultActivity::class.java).putExtra("recognitionResult", true)) as FaceRecognitionResultActivity
        // single() requires exactly one coloured span in the success message.
        val span = (passed.binding!!.messageView.text as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single() }
        assertEquals(app.getColor(R.color.highlight_text), span.foregroundColor)
        tap(passed.binding!!.confirmButton)
        // Confirming success also finishes the wizard opened earlier, whereas confirming failure
        // left it open.
        assertTrue(da.isFinishing)
    }
}
