/*
 * Covers MyOrderDetailsActivity for orders taken through takenOrder: the fields it shows, the map
 * and chat links, and the main button that walks an order through call, departure, start and
 * completion. Start and completion each use ClockInActivity. details opens the screen and waits
 * until the order has loaded and, for team orders, the role lookup has returned. tap idles the
 * main looper a second before each click, and confirmDialog waits for a dialog with a given title
 * and confirms it. Team tests build a team with a second member before taking the order, so the
 * leader and member paths can be checked against the server's participants and status.
 */
package com.galnotia.master.myorder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.bean.AddTeamMemberBean
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.chat.ChatActivity
import com.galnotia.master.me.myorder.ClockInActivity
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.net.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My order details and the service flow from it. */
@RunWith(RobolectricTestRunner::class)
class MyOrderDetailsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun details(num: String): MyOrderDetailsActivity {
        // Location and call permissions are granted before opening, since the flow dials the
        // customer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE)
        val d = Backend.open(Intent(app, MyOrderDetailsActivity::class.java).putExtra("orderNum", num)) as MyOrderDetailsActivity
        // A teamId of -1 marks a personal order. For any other order, lastResult must also have
        // left its empty value, so callers can rely on the role being known.
        waitFor { d.myOrderDetailsViewModel.orderDetailsData.value.let { it != null && (it.teamId == -1 || d.myOrderDetailsViewModel.lastResult != "") } }
        return d
    }

    /** Taps past the screens' 500 ms double-tap guard. */
    private fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v.performClick() }

    private fun confirmDialog(title: String) {
        // Matching on the title as well as on isShowing keeps an earlier dialog that is still the
        // latest from being confirmed by mistake.
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text.toString() == title } == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm))
    }

    private fun teamOrderInService(): String {
        Backend.login("13800000001")
        runBlocking {
            ApiRequests.createMyTeam(1)
            // Adds one member with userId 1002 to the new team before the order is taken, so the
            // participants asserted later can include that member.
            ApiRequests.addTeamMember(1, arrayListOf(AddTeamMemberBean(1002, "李卫东")), ApiRequests.requestMyTeam(1).data!!.teamId)
        }
        // The order is taken through the call, departure and service start, so details opens on
        // the completion step.
        return takenOrder("13800000001") { ApiRequests.recordCallPhone(1, it); ApiRequests.setOut(1, it); ApiRequests.startService(1, it, "g.jpg", "w.jpg") }
    }

    @Test
    fun detailsShowAddressesDemandsPicturesAmountAndSteps() {
        val d = details(takenOrder("13800000001", "WO20240601003"))
        val b = d.binding!!
        assertEquals("￥300.0", b.B.text.toString())
        assertEquals("平台估价", b.x.text.toString())
        assertEquals("请与客户确认订单", b.A.text.toString())
        assertEquals("确认订单", b.D.text.toString())
        assertEquals(1, b.u.adapter!!.itemCount)
        assertEquals(1, b.s.map.mapScreenMarkers.size)
        assertEquals(8, b.t.adapter!!.itemCount) // 编号, 时间, 计费模式, 件数, 吨/方/件, 用车, 篷布, 场地
        assertEquals(2, b.v.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.r.visibility)
    }

    @Test
    fun serviceFlowMovesTheOrderOnServerAndScreen() {
        Backend.login("13800000001") // a personal order: no team
        // Disbands any team left from an earlier test so the order taken next is personal.
        runBlocking { ApiRequests.requestMyTeam(1).data?.let { ApiRequests.disbandMyTeam(1, it.teamId) } }
        val num = takenOrder("13800000001")
        val d = details(num)
        val main = d.binding!!.A
        tap(main)
        // Confirming records the call on the server (callMade is 1) and dials the customer's
        // number, after which the button reads 待出发.
        confirmDialog("请与客户确认订单")
        assertEquals("1", server.order(num)!!.get("callMade").asString)
        assertEquals("tel:13700000001", shadowOf(d).nextStartedActivity.dataString)
        assertEquals("待出发", main.text.toString())
        // Each later tap moves one step. Departure sets DEPARTED, while start and completion each
        // need a confirm and a full clock-in before the server status and the button text change.
        tap(main)
        waitFor { main.text.toString() == "确认无误，开始服务" }
        assertEquals("DEPARTED", server.order(num)!!.get("orderStatus").asString)
        tap(main)
        confirmDialog("服务开始请先打卡")
        clockInWithPhotos(next(d) as ClockInActivity)
        waitFor { main.text.toString() == "完成服务" }
        assertEquals("SERVICE_STARTED", server.order(num)!!.get("orderStatus").asString)
        tap(main)
        confirmDialog("服务完成请先打卡")
        clockInWithPhotos(next(d) as ClockInActivity)
        waitFor { main.text.toString() == "该订单已完成服务" }
        assertEquals("SERVICE_COMPLETED", server.order(num)!!.get("orderStatus").asString)
        assertEquals("服务完成", d.binding!!.F.text.toString())
    }

    @Test
    fun teamLeaderCompletesWithChosenParticipants() {
        val num = teamOrderInService()
        val d = details(num)
        // Waits for the LEADER role so that the tap takes the leader's path.
        waitFor { d.myOrderDetailsViewModel.lastResult == "LEADER" }
        tap(d.binding!!.A)
        confirmDialog("服务完成请先打卡")
        val clockIn = next(d) as ClockInActivity
        clockInWithPhotos(clockIn)
        // The clock-in result is handed back to details by hand, because Robolectric does not
        // deliver it when the started activity finishes. That result brings up the participant
        // sheet.
        shadowOf(d).receiveResult(Intent(app, ClockInActivity::class.java), shadowOf(clockIn).resultCode, shadowOf(clockIn).resultIntent)
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.third_text) != null }
        val sheet = ShadowDialog.getLatestDialog()
        // Confirming with nobody chosen is refused. After first_text is tapped, the same confirm
        // completes the order with participants 1001 and 1002.
        tap(sheet.findViewById(R.id.third_text))
        assertEquals("请至少选择一位师傅", Backend.toast())
        tap(sheet.findViewById(R.id.first_text))
        tap(sheet.findViewById(R.id.third_text))
        waitFor { d.binding!!.A.text.toString() == "该订单已完成服务" }
        val order = server.order(num)!!
        assertEquals("SERVICE_COMPLETED", order.get("orderStatus").asString)
        assertEquals(setOf(1001, 1002), order.getAsJsonArray("participants").map { it.asJsonObject.get("userId").asInt }.toSet())
    }

    @Test
    fun nonLeaderCannotCompleteTeamOrder() {
        val num = teamOrderInService()
        // The order is reopened as another account, whose role comes back MEMBER.
        Backend.login("13800000002")
        val d = details(num)
        waitFor { d.myOrderDetailsViewModel.lastResult == "MEMBER" }
        tap(d.binding!!.A)
        // A member's tap is refused: no activity starts and the order stays SERVICE_STARTED.
        assertEquals("暂无操作权限", Backend.toast())
        assertNull(shadowOf(d).nextStartedActivity)
        assertEquals("SERVICE_STARTED", server.order(num)!!.get("orderStatus").asString)
    }

    @Test
    fun addPriceIsPendingOnServerAndShownOnReturn() {
        // The order is left departed but not started before the price is raised.
        val num = takenOrder("13800000001") { ApiRequests.recordCallPhone(1, it); ApiRequests.setOut(1, it) }
        val d = details(num)
        tap(d.binding!!.w)
        val dialog = ShadowDialog.getLatestDialog()
        // An amount of 30 with a remark is confirmed. The server keeps it as the last entry of
        // increases with status PENDING, and a newly opened details screen shows the same pending
        // label.
        dialog.findViewById<TextView>(R.id.amount_input).text = "30"
        dialog.findViewById<TextView>(R.id.remark_input).text = "六楼无电梯"
        tap(dialog.findViewById(R.id.confirm_text))
        waitFor { Backend.toast() == "加价成功" }
        assertEquals("加价 30元 待同意", d.binding!!.w.text.toString())
        val inc = server.order(num)!!.getAsJsonArray("increases").last().asJsonObject
        assertEquals("PENDING", inc.get("status").asString)
        assertEquals(30, inc.get("amount").asInt)
        val again = details(num)
        waitFor { again.binding!!.w.text.toString() == "加价 30元 待同意" }
    }

    @Test
    fun addressOpensEachInstalledMapApp() {
        // Installs two map packages, and the navigation list is expected to have one row for each.
        for (p in listOf("com.baidu.BaiduMap", "com.autonavi.minimap")) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = p })
        val d = details(takenOrder("13800000001"))
        tap(d.binding!!.d) // expand the details
        waitFor { d.binding!!.u.childCount == 1 }
        // A dialog is opened for each row, and the scheme of the activity that row starts is
        // collected; the two schemes must differ.
        val schemes = (0..1).map { row ->
            tap(d.binding!!.u.getChildAt(0))
            val list = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.navigation_list)
            waitFor { list.childCount == 2 }
            tap(list.getChildAt(row))
            shadowOf(d).nextStartedActivity.data!!.scheme
        }
        assertEquals(setOf("baidumap", "androidamap"), schemes.toSet())
    }

    @Test
    fun contactOpensChatWithTheCustomer() {
        val d = details(takenOrder("13800000001"))
        tap(d.binding!!.c)
        val chat = shadowOf(d).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat is started with the customer's IM info as a serializable extra, whose account
        // id is expected to be client3001.
        assertEquals("client3001", (chat.getSerializableExtra("userImInfo") as MyOrderDetailsBean.ClientImInfo).accountId)
    }
}
