/*
 * Drives the order hall, order details, system dispatch list and new-order popup from a started
 * app against the test server. The top-level helpers are shared with the other tests in this
 * package. orderTab runs the start and opens a pager page of the order tab, row returns a row's
 * data binding, pull fires a refresh, started consumes the next launch, and dialogTitle reads the
 * latest dialog. Each test grabs, refuses or opens orders and then checks the server record,
 * toasts, the hall's data and the launched screens.
 */
package com.galnotia.master.order

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.galnotia.master.Backend
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.tap
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.OrderDialogActivity
import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.SplashActivity
import com.galnotia.master.databinding.ItemAcceptableOrderBinding
import com.galnotia.master.databinding.ItemDemandBinding
import com.galnotia.master.databinding.ItemSystemDispatchOrderBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.me.systemdispatchorder.SystemDispatchOrderActivity
import com.galnotia.master.me.worktype.AddWorkTypeActivity
import com.galnotia.master.widget.LoadingDialog
import com.galnotia.master.authentication.DataAuthenticationActivity
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Shared by the helpers and tests of this package; orderTab sets it on each call, and later
 * started(main) and peek checks read it.
 */
lateinit var main: MainActivity

/** The program's start for a logged-in master (location granted): Splash (privacy consent) -> Main; then the order tab's page. */
fun <F : Fragment> orderTab(phone: String, page: Int): F {
    // Each test starts from a freshly seeded server, so orders changed by one test do not carry
    // into the next.
    Backend.freshServer()
    // The static instance outlives the previous test's activities, so it is cleared before the new
    // start.
    LoadingDialog.instance = null
    val prefs = Backend.prefs()
    // Fine location is granted before Splash starts, so start-up can store locationInfo, which the
    // wait below needs.
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // A saved token makes the start treat this phone's master as logged in.
    prefs.putString("token", Backend.token(phone))
    val splash = open(SplashActivity::class.java)
    // The first start shows the privacy consent dialog, and agreeing lets Splash continue to Main.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
    main = Backend.next(splash) as MainActivity
    // Main's start-up must have stored haveWorkType and locationInfo before the order tab is
    // opened.
    waitFor { prefs.getString("haveWorkType") != null && prefs.getString("locationInfo") != null }
    main.binding!!.bottomNavigation.selectedItemId = R.id.order
    // The order fragment is added under tag 订单 only after the bottom navigation switches, so the
    // lookup waits for it.
    val order = main.supportFragmentManager.run { waitFor { findFragmentByTag("订单") != null }; findFragmentByTag("订单") as OrderFragment }
    order.binding!!.viewPager.setCurrentItem(page, false)
    // ViewPager2's FragmentStateAdapter tags pages f plus the item id, which equals the position
    // by default; page 1 gives tag f1. Waiting for resume makes sure the page is running before it
    // is returned.
    waitFor { main.supportFragmentManager.findFragmentByTag("f$page")?.isResumed == true }
    // The cast is unchecked, so a wrong F fails only where the caller uses the result.
    return main.supportFragmentManager.findFragmentByTag("f$page") as F
}

/**
 * Returns the data binding of the row at adapter position i once RecyclerView has laid it out. The
 * second !! requires the row layout to be a data-binding layout.
 */
fun <B : ViewDataBinding> row(list: RecyclerView, i: Int): B {
    waitFor { list.findViewHolderForAdapterPosition(i) != null }
    return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i)!!.itemView)!!
}

/** The user's pull to refresh: the layout hands it to its refresh listener. */
fun pull(layout: SmartRefreshLayout) =
    (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(layout) as OnRefreshListener).onRefresh(layout)

/**
 * peekNextStartedActivity leaves the intent queued, while nextStartedActivity removes it. Each
 * call therefore consumes exactly one launch, and a later peek of null shows no second screen
 * opened.
 */
fun started(from: android.app.Activity): Intent { waitFor { shadowOf(from).peekNextStartedActivity() != null }; return shadowOf(from).nextStartedActivity }

/**
 * Reads the title of the most recently shown dialog, used for the refusal and work-type prompts.
 */
fun dialogTitle(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString()

/** The order hall (grab-able orders), order details, system dispatch and the new-order popup. */
@RunWith(RobolectricTestRunner::class)
class OrderHallTest {

    @Test
    fun hallListsCityOrdersAndRefreshEndsInEmptyState() {
        // Master 13800000001 sees the two seeded orders of the city, in order.
        val hall = orderTab<AcceptableOrderFragment>("13800000001", 0)
        waitFor { hall.datas.size == 2 }
        assertEquals(listOf("WO20240601001", "WO20240601002"), hall.datas.map { it.orderNum })
        // The distance column is shown in kilometres.
        assertTrue(row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).tvDistance.text.endsWith("km"))
        // After both orders are cancelled on the server, a pull must end in the empty-state
        // container.
        server.cancelOrder("WO20240601001"); server.cancelOrder("WO20240601002")
        pull(hall.binding!!.acceptableOrderRefresh)
        waitFor { hall.binding!!.acceptableOrderContainer.visibility == View.VISIBLE }
    }

    @Test
    fun grabFromListChecksWorkTypeThenTakesAndOpensMyOrderOnce() {
        val hall = orderTab<AcceptableOrderFragment>("13800000001", 0)
        waitFor { hall.datas.size == 2 }
        // Row 1 needs a work type this master lacks, so the tap raises a prompt instead of
        // grabbing, and confirming it goes to adding a work type.
        row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 1).tvAccept.performClick()
        assertEquals("请认证叉车工种，开始接单", dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        assertEquals(AddWorkTypeActivity::class.java.name, started(main).component!!.className)
        // Row 0 passes the check and is grabbed, and My Order opens for it.
        row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).tvAccept.performClick()
        val details = started(main)
        assertEquals(MyOrderDetailsActivity::class.java.name to "WO20240601001", details.component!!.className to details.getStringExtra("orderNum"))
        assertEquals("抢单成功", Backend.toast())
        assertEquals(listOf("WO20240601002"), hall.datas.map { it.orderNum })
        // The server must record the grab with status ORDER_ACCEPTED and taker 1001.
        assertEquals("ORDER_ACCEPTED" to 1001, server.order("WO20240601001")!!.let { it["orderStatus"].asString to it["orderTakerBy"].asInt })
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun orderNoLongerOpenIsMarkedTaken() {
        val hall = orderTab<AcceptableOrderFragment>("13800000001", 0)
        waitFor { hall.datas.size == 2 }
        // The order is cancelled after the list has loaded, so the row still offers a grab that
        // the server then turns down.
        server.cancelOrder("WO20240601001")
        val item = row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0)
        item.tvAccept.performClick()
        // The row switches to its taken marker in place, without reloading the list.
        waitFor { item.tvAccepted.visibility == View.VISIBLE && item.tvAccept.visibility == View.GONE }
        assertEquals("订单已被抢", Backend.toast())
        hall.binding!!.acceptableOrderList.adapter!!.notifyItemChanged(0) // bound again, as when the row scrolls back
        waitFor { !hall.binding!!.acceptableOrderList.hasPendingAdapterUpdates() }
        // After the forced rebind the grab button stays hidden, so the taken state survives
        // onBindViewHolder.
        assertEquals(View.GONE, row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).tvAccept.visibility)
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun grabFromDetailsOpensMyOrderOnceAndLeavesTheHall() {
        val hall = orderTab<AcceptableOrderFragment>("13800000001", 0)
        waitFor { hall.datas.size == 2 }
        // Tapping the row body, not its grab button, opens the details screen, and open launches
        // the captured intent.
        row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).root.performClick()
        val details = open(started(main)) as AcceptableOrderDetailsActivity
        // The order type text filling in means the details have loaded.
        waitFor { details.binding!!.tvOrderType.text.isNotEmpty() }
        assertEquals("装卸订单", details.binding!!.tvOrderType.text.toString())
        details.binding!!.tvAccept.performClick()
        val mine = started(details)
        assertEquals(MyOrderDetailsActivity::class.java.name to "WO20240601001", mine.component!!.className to mine.getStringExtra("orderNum"))
        // After the grab the details screen finishes and the hall drops the order.
        assertTrue(details.isFinishing)
        assertEquals(listOf("WO20240601002"), hall.datas.map { it.orderNum })
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun uncertifiedMasterIsRefused() {
        // Master 13800000003 is refused before the grab reaches the server, so the order stays
        // CREATED.
        val hall = orderTab<AcceptableOrderFragment>("13800000003", 0)
        waitFor { hall.datas.size == 2 }
        row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 0).tvAccept.performClick()
        assertEquals("你的认证资料尚未上传，无法接单", dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        assertEquals(DataAuthenticationActivity::class.java.name, started(main).component!!.className)
        assertEquals("CREATED", server.order("WO20240601001")!!["orderStatus"].asString)
    }

    @Test
    fun nonMemberIsRefusedUntilFreeMembershipIsClaimed() {
        // Master 13800000002 is refused until a membership exists, and the refusal dialog's
        // confirm leads to the membership centre.
        val hall = orderTab<AcceptableOrderFragment>("13800000002", 0)
        waitFor { hall.datas.size == 2 }
        row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 1).tvAccept.performClick()
        assertEquals("接单前，请开通会员，否则无法接单", dialogTitle())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        val centre = open(started(main)) as MemberCenterActivity
        assertEquals("CREATED", server.order("WO20240601002")!!["orderStatus"].asString)
        waitFor { centre.binding!!.i.visibility == View.VISIBLE }
        // Claiming the free membership there lets the same grab succeed without restarting the
        // hall.
        tap(centre.binding!!.i)
        waitFor { Backend.toast() == "免费领取成功" }
        tap(row<ItemAcceptableOrderBinding>(hall.binding!!.acceptableOrderList, 1).tvAccept)
        waitFor { Backend.toast() == "抢单成功" }
        assertEquals("ORDER_ACCEPTED", server.order("WO20240601002")!!["orderStatus"].asString)
    }

    @Test
    fun systemDispatchRejectAndAgreeActOnTheirOwnRows() {
        // Only the start is needed here, and the returned hall is unused.
        orderTab<AcceptableOrderFragment>("13800000001", 0)
        // Dispatching WO20240601001 to this master adds a second record beside the seeded one.
        server.dispatch("WO20240601001", "13800000001")
        val list = open(SystemDispatchOrderActivity::class.java)
        waitFor { list.records.size == 2 }
        // Refusing row 0 clears specifiedMaster on WO20240601003. That shows row 0 was that order
        // and that the refusal acted on its own row.
        row<ItemSystemDispatchOrderBinding>(list.binding!!.recyclerView, 0).refuseButton.performClick()
        waitFor { row<ItemSystemDispatchOrderBinding>(list.binding!!.recyclerView, 0).statusText.text == "已拒绝" }
        list.binding!!.recyclerView.adapter!!.notifyItemChanged(0) // bound again, as when the row scrolls back
        waitFor { !list.binding!!.recyclerView.hasPendingAdapterUpdates() }
        assertEquals(View.GONE to "已拒绝", row<ItemSystemDispatchOrderBinding>(list.binding!!.recyclerView, 0).let { it.actionLayout.visibility to it.statusText.text })
        assertEquals(0, server.order("WO20240601003")!!["specifiedMaster"].asInt)
        // After a pull the refused order is gone, and only the new dispatch remains, still
        // offering its actions.
        pull(list.binding!!.refreshLayout)
        waitFor { list.records.map { it.orderNum } == listOf("WO20240601001") }
        val item = row<ItemSystemDispatchOrderBinding>(list.binding!!.recyclerView, 0)
        assertEquals(View.VISIBLE, item.actionLayout.visibility)
        // Agreeing accepts WO20240601001 for taker 1001 and marks only that row.
        item.agreeButton.performClick()
        waitFor { item.statusText.text == "已同意" }
        assertEquals("ORDER_ACCEPTED" to 1001, server.order("WO20240601001")!!.let { it["orderStatus"].asString to it["orderTakerBy"].asInt })
    }

    @Test
    fun dispatchedOrderDetailsAreViewOnlyWithBreakdownAndPictures() {
        orderTab<AcceptableOrderFragment>("13800000001", 0)
        val list = open(SystemDispatchOrderActivity::class.java)
        // Without an extra dispatch the list holds just the seeded record.
        waitFor { list.records.size == 1 }
        row<ItemSystemDispatchOrderBinding>(list.binding!!.recyclerView, 0).root.performClick()
        val details = open(started(list)) as AcceptableOrderDetailsActivity
        val b = details.binding!!
        // Two pictures in the picture list mean the details have loaded.
        waitFor { b.rvPicture.adapter!!.itemCount == 2 }
        // Opened from dispatch, the details show neither the grab button nor the taken marker.
        assertEquals(View.GONE to View.GONE, b.tvAccept.visibility to b.tvOrderTaken.visibility)
        // Demand rows are matched by their label text rather than by position.
        assertEquals("需要抗货", (0 until b.rvDemand.adapter!!.itemCount).map { row<ItemDemandBinding>(b.rvDemand, it) }
            .first { it.secondText.text == "场地条件" }.firstText.text.toString())
        (b.ivPriceDetailsArrow.parent as View).performClick()
        // Clicking the arrow's parent view expands the price breakdown.
        waitFor { b.llPriceDetails.visibility == View.VISIBLE }
        // Tapping the second picture opens the photo viewer at index 1 with both picture urls.
        b.rvPicture.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val photo = started(details)
        assertEquals(PhotoActivity::class.java.name to 1, photo.component!!.className to photo.getIntExtra("currentPosition", -1))
        assertEquals(2, photo.getStringArrayListExtra("picList")!!.size)
    }

    @Test
    fun newOrderPopupShowsNamesAndGrabNowOpensOddJobDetails() {
        orderTab<AcceptableOrderFragment>("13800000001", 0)
        // The data fields are serialised to JSON and then embedded as a string inside the outer
        // extras, so the app has to parse two layers.
        val data = mapOf("orderNum" to "RN20240601001", "orderType" to "TEMPORARY_WORKERS", "orderAmount" to 180, "employmentType" to "GENERAL_WORKER",
            "dateTime" to "2030-06-05 08:00", "workHours" to "2030-06-05 08:00:00", "detailedAddress" to listOf("深圳市宝安区西乡物流中心C区"),
            "readContent" to "", "gender" to "不限", "ags" to listOf("18"))
        val extras = Gson().toJson(mapOf("page" to "TK", "orderNum" to "RN20240601001", "orderType" to "TEMPORARY_WORKERS", "type" to "", "data" to Gson().toJson(data)))
        // deliver returns a Boolean, and waitFor repeats the delivery until it reports true.
        waitFor { JPushInterface.deliver(main, NotificationMessage(7, "新订单", extras), true) }
        val popup = open(started(main)) as OrderDialogActivity
        val d = popup.bindingDialog
        // The popup shows display names for orderType and employmentType, followed by the first
        // age entry and the address line.
        assertEquals(listOf("找零工", "普工", "18", "深圳市宝安区西乡物流中心C区"), listOf(d.tvMarqueeService, d.tvType, d.tvAgeRequirement, d.tvAddress).map { it.text.toString() })
        // The order time lies ahead, so the countdown must show a positive day count.
        waitFor { d.llCountdown.visibility == View.VISIBLE && (d.dayLabelTextView.text.toString().toIntOrNull() ?: 0) > 0 }
        d.tvOrderConfirm.performClick()
        val details = started(popup)
        // Grab now hands the order number on as releaseNum to the odd-job details screen.
        assertEquals(OddJobOrderDetailsActivity::class.java.name to "RN20240601001", details.component!!.className to details.getStringExtra("releaseNum"))
    }
}
