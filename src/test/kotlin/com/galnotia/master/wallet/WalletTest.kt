/*
 * Exercises the wallet screens against the Backend server. Logins go straight through ApiRequests
 * and are cached in PreferenceCache. Screens are opened with open/next and driven by clicks on
 * text, and the outcomes are checked both on screen and in the server's master records. Most tests
 * share the seeded rich account, so the one test that changes its pay password sets it back at the
 * end. Binding and pay-password setup use fresh phone numbers. Helpers wait on asynchronous loads
 * with waitFor and type into the latest dialog.
 */
package com.galnotia.master.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.me.wallet.BindAccountActivity
import com.galnotia.master.me.wallet.ExtractMoneyActivity
import com.galnotia.master.me.wallet.MyWalletActivity
import com.galnotia.master.me.wallet.PaySetActivity
import com.galnotia.master.me.wallet.WalletDetailsActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.utils.PreferenceCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Wallet balance, records, withdrawal, withdrawal accounts and the pay password. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val rich = "13800000001" // seed master: balance 520.5, pay password 123456

    /**
     * The token is stored before user info is requested. With accounts, Alipay and WeChat
     * authorizations are made in between, so the cached userInfo reflects them. The prefs are
     * returned so a test can read the cache later.
     */
    private fun login(phone: String, accounts: Boolean = false): PreferenceCache = Backend.prefs().apply {
        putString("token", runBlocking { ApiRequests.oneClickLogin(1, phone, "one-click").data })
        if (accounts) runBlocking { ApiRequests.zfbAuthorize2(1, "auth-$phone"); ApiRequests.wxAuthorize(1, "wx-$phone") }
        putObject("userInfo", runBlocking { ApiRequests.requestUserInfo(1).data })
    }

    /**
     * Reads the balance from the server's record rather than the screen; the !! throws if the
     * phone has no master record.
     */
    private fun balance(phone: String = rich) = server.master(phone)!!.get("amount").asDouble

    /**
     * findViewsWithText also matches labels that merely contain the text, so the exact-equality
     * filter picks, for example, 提现 over a longer label containing it; first throws if none is
     * equal.
     */
    private fun View.tap(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .first { (it as TextView).text == text }.performClick()

    private fun Activity.tap(text: String) = window.decorView.tap(text)

    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Waits until the shown balance equals the server amount formatted as a Float (520.5 shows as
     * "520.5") and the bound-account list has loaded.
     */
    private fun openWallet(phone: String = rich): MyWalletActivity = open(MyWalletActivity::class.java).also { w ->
        waitFor { w.binding!!.balanceAmount.text == balance(phone).toFloat().toString() && w.myWalletViewModel.bindAccountList.value != null }
    }

    /**
     * Both accounts are authorized first, and Alipay is expected as the preselected withdrawal
     * platform.
     */
    private fun openExtract(): ExtractMoneyActivity {
        login(rich, accounts = true)
        return (next(openWallet().apply { tap("提现") }) as ExtractMoneyActivity).also { assertEquals("支付宝", it.binding!!.platformName.text) }
    }

    private fun ExtractMoneyActivity.submit(amount: String) {
        binding!!.amountInput.setText(amount)
        binding!!.submitText.performClick()
    }

    /** Sets [rich]'s pay password on the server by SMS code, as the pay-set screen does from another phone. */
    private fun setPayPassword(pwd: String) = runBlocking { ApiRequests.smsModifyPayPwd(1, rich); ApiRequests.setPassWord(1, pwd, server.lastSmsCode(rich)!!) }

    /**
     * Appends each digit separately, so text watchers on the field fire once per digit, as with
     * typing.
     */
    private fun typePayPassword(pwd: String) = dialog().findViewById<EditText>(R.id.password_input).let { e -> pwd.forEach { e.append("$it") } }

    @Test
    fun walletShowsBalanceAndFrozenAmount() {
        login(rich)
        val wallet = openWallet()
        assertEquals("￥" + server.master(rich)!!.get("freezeAmount").asFloat, wallet.binding!!.freezeAmount.text)
        // Tapping the eye is expected to hide the whole balance container.
        wallet.binding!!.balanceEye.performClick()
        assertEquals(View.GONE, wallet.binding!!.balanceContainer.visibility)
    }

    @Test
    fun walletDetailsLoadsRecordsPageByPage() {
        login(rich, accounts = true)
        // Ten withdrawals of 0.1, each settled on the server, add ledger records so there is more
        // than one page to load.
        runBlocking { repeat(10) { server.settleWithdrawal(ApiRequests.extractMoney(1, 0.1, "ALIPAY", "123456").data!!.alipayFundTransferResponse.outBizNo, false) } }
        val details = next(openWallet().apply { tap("钱包明细") }) as WalletDetailsActivity
        val list = details.binding!!.recyclerView
        // The first page is expected to hold 20 records.
        waitFor { list.adapter!!.itemCount == 20 }
        assertEquals(View.GONE, details.binding!!.statusText.visibility)
        waitFor { details.binding!!.refreshLayout.autoLoadMore() }
        val total = server.master(rich)!!.getAsJsonArray("ledger").size()
        // One load-more adds at most another 20. With 35 ledger records the list ends at 35 and
        // the status text shows; with 50 it stops at 40 and the text stays hidden.
        waitFor { list.adapter!!.itemCount == minOf(total, 40) }
        assertEquals(total <= 40, details.binding!!.statusText.visibility == View.VISIBLE)
    }

    @Test
    fun withdrawalIsPolledUntilTheServerSettlesIt() {
        val before = balance()
        val extract = openExtract()
        extract.binding!!.addAccountLayout.performClick()
        dialog().findViewById<View>(R.id.wechat_layout).performClick()
        assertEquals("微信", extract.binding!!.platformName.text)
        extract.submit("1.5")
        typePayPassword("123456")
        waitFor { extract.orderNo.isNotEmpty() }
        // The balance is already 1.5 lower once the order exists, before the server settles it.
        assertEquals(before - 1.5, balance(), 0.001)
        assertTrue(server.settleWithdrawal(extract.orderNo, true))
        // The success toast comes from the screen polling the order after the server settles it.
        waitFor { Backend.toast() == "提现成功" }
        assertEquals("当前余额 ${(before - 1.5).toFloat()} 元", extract.binding!!.balanceText.text)
    }

    @Test
    fun withdrawalWithWrongPayPasswordIsRefused() {
        val before = balance()
        val extract = openExtract()
        extract.submit("1")
        typePayPassword("654321")
        // Checked without waiting, so the wrong password is refused at once against the locally
        // cached password, and the dialog stays open for another try.
        assertEquals("密码错误，请重新输入", Backend.toast())
        assertTrue(dialog().isShowing)
        dialog().dismiss()
        setPayPassword("654321") // changed on another phone
        Backend.tap(extract.binding!!.submitText)
        typePayPassword("123456") // the password cached here
        // The cached password now passes locally, but the server holds 654321 and refuses it,
        // leaving the balance unchanged.
        waitFor { Backend.toast() == "支付密码错误" }
        assertEquals(before, balance(), 0.0)
        // Restores the seed password that the other tests type.
        setPayPassword("123456")
    }

    @Test
    fun withdrawalAboveTheBalanceOrOfNoNumberIsRefused() {
        val before = balance()
        // The balance plus one is refused before any password dialog. A lone "." is refused by the
        // 0.1 minimum check.
        openExtract().submit("${before + 1}")
        assertEquals("提现金额不能大于余额", Backend.toast())
        openExtract().submit(".")
        assertEquals("最少提现0.1元", Backend.toast())
        assertEquals(before, balance(), 0.0)
    }

    @Test
    fun bindAlipayAndWechatThenUnbindThroughCustomerService() {
        val phone = "13700001001"
        login(phone)
        val wallet = openWallet(phone)
        assertEquals("去绑定", wallet.binding!!.bindButton.text)
        val bind = next(wallet.apply { tap("去绑定") }) as BindAccountActivity
        bind.binding!!.tvBindAlipay.performClick()
        waitFor { Backend.toast() == "支付宝绑定成功" }
        assertEquals(View.VISIBLE, bind.binding!!.tvAlipayBound.visibility)
        bind.binding!!.tvBindWechat.performClick()
        val entry = next(bind) // WeChat answers by starting the app's wxapi.WXEntryActivity
        waitFor { Backend.toast() == "微信绑定成功" }
        assertTrue(entry.isFinishing)
        assertEquals("ALIPAY,WECHAT", listOf("ALIPAY", "WECHAT").filter { server.master(phone)!!.has("oauth_$it") }.joinToString(","))
        waitFor { wallet.binding!!.bindButton.text == "去解绑" }

        // Granted so the call intent started on confirming the unbind can be checked.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CALL_PHONE)
        bind.tap("解除绑定")
        assertEquals("解绑后，将无法提现至该支付宝账户", dialog().findViewById<TextView>(R.id.content).text)
        dialog().findViewById<View>(R.id.ll_confirm).performClick()
        waitFor { shadowOf(bind).peekNextStartedActivity() != null }
        val call = shadowOf(bind).nextStartedActivity
        // Unbinding is done by calling customer service, so the server record stays until the
        // server unbinds it below.
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.action + " " + call.data)
        assertTrue(server.unbindAccount(phone, "ALIPAY")) // customer service unbinds
        // A newly opened wallet reloads the bound list, which now holds only WeChat.
        assertEquals(listOf("WECHAT"), openWallet(phone).myWalletViewModel.bindAccountList.value!!.map { it.platform })
    }

    @Test
    fun setPayPasswordWithSmsCode() {
        val phone = "13700001002"
        val prefs = login(phone)
        val paySet = next(openWallet(phone).apply { tap("支付设置") }) as PaySetActivity
        paySet.tap("设置支付密码")
        val d = dialog()
        d.findViewById<View>(R.id.n).performClick()
        waitFor { Backend.toast() == "短信发送成功" }
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.o).visibility)
        d.findViewById<EditText>(R.id.b).setText("246810")
        d.findViewById<EditText>(R.id.a).setText("246810")
        d.findViewById<EditText>(R.id.d).setText(server.lastSmsCode(phone))
        d.findViewById<View>(R.id.m).performClick()
        waitFor { Backend.toast() == "操作成功" }
        // The new password is checked both on the server and in the cached userInfo, so the screen
        // must update its cache after success.
        assertEquals("246810", server.master(phone)!!.get("pwd").asString)
        assertEquals("246810", prefs.getObject("userInfo", UserInfoBean::class.java)!!.pwd)
    }
}
