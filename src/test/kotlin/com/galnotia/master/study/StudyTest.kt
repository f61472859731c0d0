/*
 * Opens the Study tab through the normal start (Splash consent, Main) for master 13912340140. It
 * checks the tab labels, rule lists, fee standards and the video and long-image viewers. study
 * performs the start and selects a pager tab, page finds a resumed fragment of a given type, and
 * tapRow clicks a rule row by title and returns the intent it started. The viewer test opens both
 * screens directly, with url and title extras pointing at the test server.
 */
package com.galnotia.master.study

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.R
import com.galnotia.master.SplashActivity
import com.galnotia.master.bean.CustomLocationBean
import com.galnotia.master.databinding.TabStudyBinding
import com.galnotia.master.study.feestandards.ChaCheFeeStandardsDetailsFragment
import com.galnotia.master.study.feestandards.FeeStandardsFragment
import com.galnotia.master.study.feestandards.LoadUnLoadFeeStandardsDetailsFragment
import com.galnotia.master.study.feestandards.OddJobFeeStandardsDetailsFragment
import com.galnotia.master.web.LoadLongImageActivity
import com.galnotia.master.web.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The Study tab from the program's start (Splash -> Main), its rule lists, fee standards and the two viewers. */
@RunWith(RobolectricTestRunner::class)
class StudyTest {
    /**
     * Set by study and read by page and tapRow, so study must run first in each test that uses
     * them.
     */
    private lateinit var main: MainActivity
    /**
     * Lazy, so the prefs are fetched inside the running test.
     */
    private val prefs by lazy { Backend.prefs() }

    private fun study(tab: Int): StudyFragment {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        prefs.putString("token", Backend.token("13912340140"))
        val splash = open(SplashActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        main = Backend.next(splash) as MainActivity
        // Start-up must have stored workTypeCache and locationInfo before the Study tab is opened.
        waitFor { prefs.getString("workTypeCache") != null && prefs.getString("locationInfo") != null }
        main.binding!!.bottomNavigation.selectedItemId = R.id.study
        // The study fragment is looked up under tag 学习 once it is resumed.
        val study = main.supportFragmentManager.run { waitFor { findFragmentByTag("学习")?.isResumed == true }; findFragmentByTag("学习") as StudyFragment }
        // Switches the pager to the requested tab without a smooth scroll.
        study.binding!!.viewPager.setCurrentItem(tab, false)
        return study
    }

    /**
     * Waits for a resumed fragment of type F among the activity's fragments, then returns the
     * first one of that type.
     */
    private inline fun <reified F : Fragment> page(): F = main.supportFragmentManager.run {
        waitFor { fragments.any { it is F && it.isResumed } }; fragments.first { it is F } as F
    }

    /**
     * Selects a sub-page of the fee standards pager by index, without a smooth scroll.
     */
    private fun feePage(sub: Int) = page<FeeStandardsFragment>().binding!!.feeStandardsPager.setCurrentItem(sub, false)

    private fun tapRow(list: RecyclerView, text: String): Intent {
        // Reads a holder for every adapter position, so all rows are expected to be laid out
        // before matching on web_title.
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.web_title).text == text }.performClick()
        // Returns and consumes the intent the clicked row started.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Collects the text of every TextView under v, depth first; views of other kinds add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun studyTabShowsItsFourTabs() {
        val study = study(0)
        // The labels are read from the binding of each tab's custom view.
        assertEquals(listOf("平台规则", "收费标准", "服务要求", "课堂培训"),
            (0 until 4).map { DataBindingUtil.getBinding<TabStudyBinding>(study.binding!!.tabLayout.getTabAt(it)!!.customView!!)!!.label.text })
        // Selecting tab 3 must bring up the classroom training page.
        study.binding!!.viewPager.setCurrentItem(3, false)
        page<StudyClassRoomTrainFragment>()
    }

    @Test
    fun ruleRowsOpenLongImageOrVideoTitledWithTheRule() {
        study(0)
        val rule = tapRow(page<StudyPlatformRulesFragment>().binding!!.recyclerView, "信用分规则")
        assertEquals(LoadLongImageActivity::class.java.name, rule.component!!.className)
        assertEquals("信用分规则", rule.getStringExtra("title"))
        // Rule rows pass their title and a long-image url from the server's media path.
        assertTrue(rule.getStringExtra("url")!!.endsWith("/media/rule_credit_long.png"))
        // This time the tab is selected through the tab layout rather than the pager.
        main.supportFragmentManager.findFragmentByTag("学习").let { it as StudyFragment }.binding!!.tabLayout.getTabAt(3)!!.select()
        val video = tapRow(page<StudyClassRoomTrainFragment>().binding!!.recyclerView, "叉车安全操作")
        assertEquals(VideoActivity::class.java.name to "叉车安全操作", video.component!!.className to video.getStringExtra("title"))
        assertTrue(video.getStringExtra("url")!!.endsWith("/media/forklift_safety.mp4"))
    }

    @Test
    fun loadingFeesShowPricesAndFollowTheChosenCity() {
        study(1)
        val b = page<LoadUnLoadFeeStandardsDetailsFragment>().binding!!
        // The page must show 25.0元/T from the loaded data before the checks start.
        waitFor { b.s.text == "25.0元/T" && b.d.visibility == View.VISIBLE }
        // The test expects four pages in a and three rows in h.
        assertEquals(4 to 3, b.a.adapter!!.count to b.h.adapter!!.itemCount)
        waitFor { b.h.findViewHolderForAdapterPosition(1) != null && b.f.visibility == View.VISIBLE }
        b.h.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing row 1 of h must change the price to 22.0元/T.
        waitFor { b.s.text == "22.0元/T" && b.f.visibility == View.GONE }
        b.a.currentItem = 1
        waitFor { b.e.visibility == View.VISIBLE && b.c.visibility == View.VISIBLE && b.d.visibility == View.GONE }
        // A Guangzhou location is stored before the picker opens, and confirming the picker must
        // reload the page for 广州市 with three pages in a.
        prefs.putObject("locationInfo", CustomLocationBean(23.1, 113.3, "广东省", "440000", "广州市", "440100", "天河区", "440106"))
        b.m.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_view).performClick()
        waitFor { b.a.adapter!!.count == 3 && b.m.text == "广州市" && b.d.visibility == View.VISIBLE }
        b.a.currentItem = 1
        waitFor { b.e.visibility == View.VISIBLE && b.c.visibility == View.GONE }
    }

    @Test
    fun oddJobAndForkliftFees() {
        study(1)
        feePage(1)
        val odd = page<OddJobFeeStandardsDetailsFragment>().binding!!
        waitFor { odd.priceLayout.visibility == View.VISIBLE }
        // Odd-job prices per hour, day and piece.
        assertEquals(listOf("25元/小时", "180元/天", "2元/件"), listOf(odd.hourPriceText, odd.dayPriceText, odd.itemPriceText).map { it.text })
        feePage(2)
        val fork = page<ChaCheFeeStandardsDetailsFragment>().binding!!
        waitFor { fork.tvHourPrice.text == "90元/小时" }
        // Ladder values for the first forklift car type.
        assertEquals(listOf("0件", "150元/件", "70元/件"), listOf(fork.tvLadderCount, fork.tvLadderPrice, fork.tvMorePrice).map { it.text })
        waitFor { fork.rvCarType.findViewHolderForAdapterPosition(1) != null }
        fork.rvCarType.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 5吨 has no price beyond the ladder
        waitFor { fork.tvHourPrice.text == "120元/小时" }
        assertEquals(View.GONE, fork.layoutMorePrice.visibility)
    }

    @Test
    fun videoPlayerAndLongImageViewerGetUrlAndTitle() {
        // The media file is served by the test server on its port.
        val url = Backend.server.run { "http://127.0.0.1:${port()}/media/forklift_safety.mp4" }
        val video = open(Intent(ApplicationProvider.getApplicationContext(), VideoActivity::class.java).putExtra("url", url).putExtra("title", "叉车安全操作")) as VideoActivity
        val v = video.binding!!
        assertEquals("叉车安全操作", v.titleCommon.titleText.text)
        // The url is read from BaseVideoView's private mUrl field by reflection.
        assertEquals(url, xyz.doikki.videoplayer.player.BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(v.videoView))
        // The title also appears among the texts inside the video view.
        assertTrue("叉车安全操作" in texts(v.videoView))
        // ShadowMediaPlayer plays only sources it has media info for. This registers 60000 ms of
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        v.coverImage.performClick()
        // Tapping the cover hides it and starts playback.
        assertEquals(View.GONE, v.coverImage.visibility)
        waitFor { v.videoView.isPlaying }
        // The long image comes from the same media path.
        val png = url.replace("forklift_safety.mp4", "rule_order_long.png")
        val image = open(Intent(ApplicationProvider.getApplicationContext(), LoadLongImageActivity::class.java).putExtra("url", png).putExtra("title", "接单规则")) as LoadLongImageActivity
        assertEquals("接单规则", image.binding!!.titleBinding.titleText.text)
        // Waits until a drawable has been set on the image view.
        waitFor { image.binding!!.imageView.drawable != null }
    }
}
