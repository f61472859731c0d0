/*
 * Drives the odd-job hall tab through the normal start (orderTab) against the test server and
 * checks sign-up from the list and from the details screen. Each test waits for the two seeded
 * releases and acts on a row. It then checks the server record, the toast, the hall's data and
 * which screen opened. Launches are read with started, which consumes the intent, so a later
 * peekNextStartedActivity returning null shows the launch happened only once.
 */
package com.galnotia.master.order

import android.os.Looper
import android.view.View
import com.galnotia.master.Backend
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.databinding.ItemOddJobOrderBinding
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The odd-job hall, its details and sign-up. */
@RunWith(RobolectricTestRunner::class)
class OddJobOrderTest {

    @Test
    fun listSignUpIsResentWhileBusyThenOpensMyOrderOnce() {
        val hall = orderTab<OddJobOrderFragment>("13800000001", 1)
        waitFor { hall.datas.size == 2 }
        val item = row<ItemOddJobOrderBinding>(hall.binding!!.orderList, 0)
        assertEquals("0/2", "${item.takenWorkersNumText.text}${item.workersNumText.text}")
        // While true is passed for this release, the test expects the sign-up not to complete, so
        // no screen may open during the idle loop below.
        server.otherWorkerSignUp("RN20240601001", true)
        item.signUpLayout.performClick()
        // Each of the thirty rounds sleeps 20 ms of real time and advances the main looper by 100
        // ms. That gives about 0.6 s real and 3 s simulated time for resends to run while the
        // server stays in that state.
        repeat(30) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertNull(shadowOf(main).peekNextStartedActivity())
        // Once false is passed, the pending sign-up must go through and open My Order.
        server.otherWorkerSignUp("RN20240601001", false)
        val mine = started(main)
        assertEquals(MyOrderDetailsActivity::class.java.name, mine.component!!.className)
        // The order named by the started screen must carry 1001 as its taker, the value these
        // tests expect for master 13800000001.
        assertEquals(1001, server.order(mine.getStringExtra("orderNum")!!)!!["orderTakerBy"].asInt)
        assertEquals("报名成功", Backend.toast())
        // The signed-up release leaves the hall list, so only the second release remains.
        assertEquals(listOf("RN20240601002"), hall.datas.map { it.releaseNum })
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun fullReleaseEndsSignUpInTheList() {
        val hall = orderTab<OddJobOrderFragment>("13800000001", 1)
        waitFor { hall.datas.size == 2 }
        // Two other sign-ups fill the 0/2 release before this master taps.
        repeat(2) { server.otherWorkerSignUp("RN20240601001", false) }
        val item = row<ItemOddJobOrderBinding>(hall.binding!!.orderList, 0)
        item.signUpLayout.performClick()
        waitFor { item.statusText.visibility == View.VISIBLE && item.statusText.text == "报名结束" }
        assertEquals("报名已结束", Backend.toast())
        hall.binding!!.orderList.adapter!!.notifyItemChanged(0) // bound again, as when the row scrolls back
        waitFor { !hall.binding!!.orderList.hasPendingAdapterUpdates() }
        // Even after the forced rebind the sign-up control stays hidden, so the ended state does
        // not depend on one view update.
        assertEquals(View.GONE, row<ItemOddJobOrderBinding>(hall.binding!!.orderList, 0).signUpLayout.visibility)
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun detailsSignUpOpensMyOrderOnceAndLeavesTheHall() {
        val hall = orderTab<OddJobOrderFragment>("13800000001", 1)
        waitFor { hall.datas.size == 2 }
        // Opening row 1 and signing up there must remove that release and leave RN20240601001 in
        // the hall.
        row<ItemOddJobOrderBinding>(hall.binding!!.orderList, 1).root.performClick()
        val details = open(started(main)) as OddJobOrderDetailsActivity
        waitFor { details.binding!!.tvOrderType.text.isNotEmpty() }
        assertEquals("女" to "20-45", details.binding!!.tvGender.text.toString() to details.binding!!.tvAge.text.toString())
        details.binding!!.tvAccept.performClick()
        val mine = started(details)
        assertEquals(MyOrderDetailsActivity::class.java.name, mine.component!!.className)
        // The number handed to My Order starts with WO, not with the RN release number.
        assertTrue(mine.getStringExtra("orderNum")!!.startsWith("WO"))
        // The details screen finishes itself after launching My Order.
        assertTrue(details.isFinishing)
        assertEquals(listOf("RN20240601001"), hall.datas.map { it.releaseNum })
        assertNull(shadowOf(main).peekNextStartedActivity())
    }
}
