/*
 * Robolectric tests of the login screens against the stub server: each test starts from
 * Backend.prefs() and checks the saved token, the cached user and which screen opens next.
 */
package com.galnotia.master

import android.view.View
import com.galnotia.master.Backend.next
import com.galnotia.master.Backend.open
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.me.set.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Login by SMS code and one-click, the splash's choice, logout. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun wrongSmsCodeIsRefusedWithServerMessage() {
        val prefs = Backend.prefs()
        val login = open(LoginActivity::class.java)
        login.binding!!.phoneInput.setText("13900000002")
        login.binding!!.smsButton.performClick()
        // Waits for the sent-code toast so lastSmsCode has a value to derive the wrong code from.
        waitFor { Backend.toast() == "验证码已发送" }
        // One more than the real code, wrapped to six digits, so it always differs: a sent code of
        // 999999 becomes 000000.
        login.binding!!.codeInput.setText("%06d".format((server.lastSmsCode("13900000002")!!.toInt() + 1) % 1000000))
        login.binding!!.loginButton.performClick()
        waitFor { Backend.toast() == "验证码错误或已过期" }
        assertNull(prefs.getString("token"))
        // A refused login stores no token and starts no screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun oneClickLoginStoresTokenAndOpensMain() {
        val prefs = Backend.prefs()
        val login = open(LoginActivity::class.java)
        login.binding!!.phoneInput.setText("13800000002")
        login.binding!!.oneClickButton.performClick()
        assertTrue(next(login) is MainActivity)
        assertEquals("李卫东", prefs.getObject("userInfo", UserInfoBean::class.java)!!.name)
        assertTrue(login.isFinishing)
    }

    @Test
    fun splashWithValidTokenOpensMain() {
        val prefs = Backend.prefs()
        // With this key saved, the splash goes on to Main without the first-start privacy dialog
        // being answered.
        prefs.putString("firstOpenApp", "notFirstOpenApp")
        prefs.putString("token", Backend.token("13800000001"))
        assertTrue(next(open(SplashActivity::class.java)) is MainActivity)
    }

    @Test
    fun logoutClearsTokenAndReturnsToLogin() {
        val prefs = Backend.prefs()
        prefs.putString("token", Backend.token("13800000003"))
        // Main is opened first so the test can check that logout finishes it as well as the
        // settings screen.
        val main = open(MainActivity::class.java)
        val set = open(SetActivity::class.java)
        set.binding!!.logoutButton.performClick()
        // Logout asks for confirmation in a dialog; its confirm view carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_confirm).performClick()
        assertTrue(next(set) is LoginActivity)
        assertNull(prefs.getString("token"))
        assertTrue(main.isFinishing && set.isFinishing)
    }
}
