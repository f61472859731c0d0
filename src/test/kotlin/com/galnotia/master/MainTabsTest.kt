/*
 * Drives one full start through the real launcher intent against the stub server, then switches
 * through the bottom navigation, checking each time that the fragment with that tag becomes
 * visible.
 */
package com.galnotia.master

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The splash without token, SMS code and login: launcher -> Login -> Main, each bottom tab. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun launcherThroughSmsLoginOpensEachTab() {
        val prefs = Backend.prefs()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val splash = Backend.open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // Fresh preferences mean a first start, so the privacy notice is up and must be agreed to
        // before Login opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        val login = next(splash) as LoginActivity
        login.binding!!.phoneInput.setText("13900000001")
        login.binding!!.smsButton.performClick()
        // The SMS request completes asynchronously; the code is read only once the server has
        // recorded it.
        waitFor { server.lastSmsCode("13900000001") != null }
        login.binding!!.codeInput.setText(server.lastSmsCode("13900000001"))
        login.binding!!.loginButton.performClick()
        val main = next(login) as MainActivity
        assertEquals("13900000001", prefs.getObject("userInfo", UserInfoBean::class.java)!!.phoneNum)
        // Home comes last, so the loop also checks returning to the first tab.
        for ((id, tag) in listOf(R.id.order to "订单", R.id.study to "学习", R.id.me to "我的", R.id.home to "首页")) {
            main.binding!!.bottomNavigation.selectedItemId = id
            waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        }
    }
}
