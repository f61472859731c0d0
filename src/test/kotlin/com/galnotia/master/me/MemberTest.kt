/*
 * Covers the membership centre reached from the Me tab, the pay screen it opens and the buy-record
 * list. memberCentre replays the start from the splash screen with a saved token, finds the
 * member-centre row in the Me fragment by its text and returns the activity it starts. payScreen
 * then leads from the centre to the pay screen for the first tier. A payment completes only when
 * the test calls server.markPaid with the pay order number, so tests can check both the paid and
 * the unpaid outcome. Membership status is checked in three places: the cached userInfo, the
 * centre's binding and the server record.
 */
package com.galnotia.master.me

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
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
import com.galnotia.master.databinding.ItemPayMethodBinding
import com.galnotia.master.me.member.MemberCenterActivity
import com.galnotia.master.me.member.PayActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Member centre, buying membership by Alipay or wallet balance, the buy records. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {

    /** The program's start with a saved token (Splash caches the user), the Me tab, its member-centre entry. */
    private fun memberCentre(phone: String): MemberCenterActivity {
        val prefs = Backend.prefs()
        prefs.putString("firstOpenApp", "notFirstOpenApp")
        prefs.putString("token", Backend.token(phone))
        val main = next(open(SplashActivity::class.java)) as MainActivity
        main.binding!!.bottomNavigation.selectedItemId = R.id.me
        waitFor { main.supportFragmentManager.findFragmentByTag("我的")?.isVisible == true }
        // The row is found among the direct children of the fragment root's first group, as the
        // first TextView whose text starts with the member-centre label.
        val list = (main.supportFragmentManager.findFragmentByTag("我的")!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        (0 until list.childCount).map(list::getChildAt).first { it is TextView && it.text.startsWith("会员中心") }.performClick()
        return next(main) as MemberCenterActivity
    }

    /** Ticks the agreement and taps the pay button with the first tier selected. */
    private fun payScreen(centre: MemberCenterActivity): PayActivity {
        centre.binding!!.a.performClick()
        centre.binding!!.h.performClick()
        // The helper waits for the recycler's adapter before returning, so callers can read the
        // pay-method rows.
        return (next(centre) as PayActivity).also { pay -> waitFor { pay.binding!!.payMethodRecycler.adapter != null } }
    }

    /** Alipay is installed; pays by Alipay and returns the pay order number the app polls. */
    private fun payByAlipay(pay: PayActivity): String {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        val alipay = ComponentName("com.eg.android.AlipayGphone", "AlipayLauncher")
        pm.addActivityIfNotPresent(alipay)
        // Registering an activity for ACTION_VIEW with the alipays scheme lets such an intent
        // resolve; the helper then waits until the app has started one.
        pm.addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
        pay.binding!!.payButton.performClick()
        waitFor { shadowOf(pay).peekNextStartedActivity()?.scheme == "alipays" }
        // otherPayBean's pyOrderNum is the number the test later marks paid or leaves unpaid.
        return pay.otherPayBean.pyOrderNum
    }

    /**
     * Reads the membership status from the user info cached in PreferenceCache, not from the
     * server.
     */
    private fun cachedStatus(pay: PayActivity) = PreferenceCache.getInstance(pay).getObject("userInfo", UserInfoBean::class.java)!!.memberStatus

    @Test
    fun centreShowsTiersChecksRealNameOpensRulesAndClaimsFreeMembership() {
        val centre = memberCentre("13912341101")
        val b = centre.binding!!
        // Waits for three tiers and for i to be shown.
        waitFor { b.g.adapter!!.itemCount == 3 && b.i.visibility == View.VISIBLE }
        assertEquals("非会员", b.m.text)
        // The pay button text carries the first tier's price, 30.0.
        assertEquals("￥30.0 立即开通", b.h.text)
        assertEquals("限时特惠，开通会员最高立减72", b.maxReduceText.text)
        // Without personal verification, the pay tap is refused with a toast.
        b.h.performClick()
        assertEquals("请先进行个人认证", Backend.toast())
        b.j.performClick()
        val web = shadowOf(centre).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.app.example/agreement-file/membership.htm", web.getStringExtra("url"))
        // Claiming the free membership hides i and turns the status to member, both on screen and
        // on the server.
        b.i.performClick()
        waitFor { Backend.toast() == "免费领取成功" }
        assertEquals(View.GONE to "会员", b.i.visibility to b.m.text)
        assertEquals("PURCHASED", server.master("13912341101")!!["memberStatus"].asString)
    }

    @Test
    fun alipayPaymentMarkedPaidMakesTheMasterAMember() {
        val centre = memberCentre("13800000011")
        waitFor { centre.binding!!.g.adapter!!.itemCount == 3 }
        // Tapping pay before the agreement is ticked gives the agreement toast. The 500 ms idle
        // then keeps the taps in payScreen from falling within 500 ms of this one.
        centre.binding!!.h.performClick()
        assertEquals("请阅读并同意会员费规则", Backend.toast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val pay = payScreen(centre)
        // markPaid returning true shows the server matched the order number; the success layout
        // must then show the amount 30.0.
        assertTrue(server.markPaid(payByAlipay(pay)))
        waitFor { pay.binding!!.paySuccessLayout.visibility == View.VISIBLE }
        assertEquals("30.0", pay.binding!!.successAmountText.text)
        assertEquals("PURCHASED", cachedStatus(pay))
        assertEquals("会员", centre.binding!!.m.text)
        assertEquals("PURCHASED", server.master("13800000011")!!["memberStatus"].asString)
    }

    @Test
    fun walletPaymentWithPayPasswordMarkedPaidTakesTheBalance() {
        val centre = memberCentre("13800000012")
        waitFor { centre.binding!!.g.adapter!!.itemCount == 3 }
        val pay = payScreen(centre)
        val rows = pay.binding!!.payMethodRecycler
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        val wallet = DataBindingUtil.getBinding<ItemPayMethodBinding>(rows.findViewHolderForAdapterPosition(1)!!.itemView)!!
        // Row 1 of the pay methods is the wallet, showing a balance of 100.0.
        assertEquals("钱包余数：100.0元", wallet.subtitleText.text)
        wallet.root.performClick()
        pay.binding!!.payButton.performClick()
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.password_input)
        "246810".forEach { input.append(it.toString()) }
        // For the wallet, the order number is read from payViewModel.payBean rather than from
        // otherPayBean.
        waitFor { pay.payViewModel.payBean.value != null }
        assertTrue(server.markPaid(pay.payViewModel.payBean.value!!.pyOrderNum))
        waitFor { pay.binding!!.paySuccessLayout.visibility == View.VISIBLE }
        assertEquals("PURCHASED", cachedStatus(pay))
        // The balance drops by the tier price, 100.0 − 30.0 = 70.0, compared with a 0.001
        // tolerance for the double.
        assertEquals(70.0, server.master("13800000012")!!["amount"].asDouble, 0.001)
    }

    @Test
    fun unpaidResultLeavesTheMasterANonMember() {
        val centre = memberCentre("13800000013")
        waitFor { centre.binding!!.g.adapter!!.itemCount == 3 }
        val pay = payScreen(centre)
        // The Alipay order is never marked paid, so the status must stay UNPURCHASED on screen, in
        // the cache and on the server.
        payByAlipay(pay)
        waitFor { Backend.toast() == "未支付" }
        assertEquals(View.GONE, pay.binding!!.paySuccessLayout.visibility)
        assertEquals("UNPURCHASED", cachedStatus(pay))
        assertEquals("非会员", centre.binding!!.m.text)
        assertEquals("UNPURCHASED", server.master("13800000013")!!["memberStatus"].asString)
    }

    @Test
    fun buyRecordsShowTheNewestPurchaseFirst() {
        Backend.prefs().putString("token", Backend.token("13912341105"))
        // A purchase is created and marked paid directly through ApiRequests before the centre
        // opens, so the record list holds it.
        val order = runBlocking { ApiRequests.pay(1, "HYGM", "ALIPAY", 30.0, 1, "MASTER", "") }.data!!
        assertTrue(server.markPaid(order.pyOrderNum))
        val centre = memberCentre("13912341105")
        waitFor { centre.memberCenterViewModel.buyRecordList.value != null && centre.binding!!.f.adapter != null }
        // Record 0 must carry this master's phone, with only the first three and last four digits
        // shown.
        assertEquals("139****1105", centre.memberCenterViewModel.buyRecordList.value!![0].phone)
    }
}
