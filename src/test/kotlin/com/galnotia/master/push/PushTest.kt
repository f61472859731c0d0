/*
 * Checks the push path from start-up to the notification receiver. After a logged-in start the
 * registration id must reach the server. Notifications handed in through JPushInterface.deliver
 * must be spoken and must open the page named by their page field. main(phone) builds the started
 * app and clears its queue of launches, and deliver then returns the first launch with a component
 * that a notification causes.
 */
package com.galnotia.master.push

import android.app.Activity
import android.app.Application
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.galnotia.master.Backend
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.MainActivity
import com.galnotia.master.OrderDialogActivity
import com.galnotia.master.R
import com.galnotia.master.bean.OrderNotificationBean
import com.galnotia.master.me.myorder.MyOrderDetailsActivity
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.me.systemdispatchorder.SystemDispatchOrderActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** The registration id reaches the server; delivered notifications are spoken and open the page they name. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A master with a work type, logged in and taking orders (push on), first start: Splash, consent, Main. */
    private fun main(phone: String): MainActivity {
        Backend.login(phone)
        runBlocking { ApiRequests.setOpenOffOrder(1, "1") }
        // Starting from the package's launch intent uses the same entry as the launcher.
        val splash = Backend.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        return (Backend.next(splash) as MainActivity).also { main ->
            waitFor { !JPushInterface.isPushStopped(app) }
            // Drains the intents queued during start-up, so deliver sees only launches caused by
            // notifications.
            while (shadowOf(main).nextStartedActivity != null) Unit
        }
    }

    /** Hands a notification to the app's receiver as the push service would, and returns the screen it opens. */
    private fun deliver(main: Activity, extras: String?, opened: Boolean = true): android.content.Intent {
        assertEquals(true, JPushInterface.deliver(app, NotificationMessage(7, "您有新的订单", extras), opened))
        var next: android.content.Intent? = null
        // Intents without a component are consumed and skipped, and the first one with a component
        // is kept.
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
        return next!!
    }

    @Test
    fun registrationIdIsSentToTheServer() {
        main("13800000002")
        val id = JPushInterface.getRegistrationID(app)
        // The id the client holds must end up on the master's server record.
        waitFor { server.master("13800000002")!!.get("registrationId")?.asString == id }
    }

    @Test
    fun deliveredMessageIsSpokenAndOpensItsPage() {
        // Marks Chinese as available to the shadow TextToSpeech before the app creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE)
        val main = main("13800000002")
        // Even when the notification is not opened, a QDLB message opens the system dispatch list.
        assertEquals(SystemDispatchOrderActivity::class.java.name, deliver(main, """{"page":"QDLB"}""", opened = false).component!!.className)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the device's speech engine is ready
        // Once the engine is ready, the notification title is what gets spoken.
        assertEquals("您有新的订单", tts.lastSpokenText)
        // The data field is itself a JSON string, so its quotes are escaped inside the outer JSON.
        val wd = deliver(main, """{"page":"WD","data":"{\"orderNum\":\"WO1\"}"}""")
        assertEquals(MyOrderDetailsActivity::class.java.name to "WO1", wd.component!!.className to wd.getStringExtra("orderNum"))
        val tk = deliver(main, """{"page":"TK","data":"{\"orderNum\":\"WO2\",\"orderAmount\":80}"}""")
        assertEquals(OrderDialogActivity::class.java.name, tk.component!!.className)
        // The popup receives the order as an OrderNotificationBean.OrderBean built from that inner
        // data.
        assertEquals("WO2", (tk.getSerializableExtra("data") as OrderNotificationBean.OrderBean).orderNum)
    }
}
