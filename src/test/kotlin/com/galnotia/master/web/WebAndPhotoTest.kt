/*
 * Checks two screens. A logged-in user's first settings entry opens a WebActivity titled as the
 * privacy agreement, which loads a fixed policy URL with images and JavaScript enabled, and its
 * back icon finishes it. PhotoActivity, opened at index 1 of three server-hosted pictures, shows a
 * one-based counter with the total, follows paging and finishes when tapped.
 */
package com.galnotia.master.web

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.tap
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.PhotoActivity
import com.galnotia.master.me.set.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An agreement page in WebActivity with its images on; the photo viewer paging its pictures. */
@RunWith(RobolectricTestRunner::class)
class WebAndPhotoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun agreementPageOpensWithImagesLoading() {
        Backend.login("13900000167")
        val set = Backend.open(SetActivity::class.java)
        // Rows are bound asynchronously, so the test waits for row 0's holder before tapping it.
        waitFor { set.binding!!.settingsList.findViewHolderForAdapterPosition(0) != null }
        tap(set.binding!!.settingsList.findViewHolderForAdapterPosition(0)!!.itemView)
        val web = Backend.next(set) as WebActivity
        val view = web.binding!!.webView
        assertEquals("隐私协议", web.binding!!.titleCommon.titleText.text.toString())
        assertEquals("https://www.company.example/agreement-file/privacy_policy.htm", shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.loadsImagesAutomatically && view.settings.javaScriptEnabled)
        tap(web.binding!!.titleCommon.backIcon)
        assertTrue(web.isFinishing)
    }

    @Test
    fun viewerOpensOnTheGivenPictureAndPages() {
        val pics = arrayListOf("a", "b", "c").mapTo(ArrayList()) { "http://127.0.0.1:${server.port()}/media/$it.png" }
        val page = Backend.open(Intent(app, PhotoActivity::class.java).putStringArrayListExtra("picList", pics).putExtra("currentPosition", 1)) as PhotoActivity
        val b = page.binding!!
        // currentPosition is zero-based: index 1 shows the counter "2" and the title "/3".
        assertEquals(Triple(1, "2", "/3"), Triple(b.photoPager.currentItem, b.pageCountView.text.toString(), b.titleView.text.toString()))
        b.photoPager.currentItem = 2
        // The counter is expected to follow the page change, so the test polls until it reads "3".
        waitFor { b.pageCountView.text.toString() == "3" }
        tap(b.photoContainer)
        assertTrue(page.isFinishing)
    }
}
