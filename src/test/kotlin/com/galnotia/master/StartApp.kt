/*
 * Walks the app from its launcher activity through up to three screens, printing the visible texts
 * of each screen and of any dialog it shows. It starts its own server on a free port and points
 * the app at it through the system property before the first screen is built.
 */
package com.galnotia.master

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** README's start: stubs/server on 127.0.0.1, then the app from its manifest's launcher, printing each screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StubServer(0).apply { start() }
        System.setProperty("galnotia.api.url", "http://127.0.0.1:${server.port()}/")
        val context = ApplicationProvider.getApplicationContext<Context>()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        repeat(3) {
            // A null intent or one without a component ends the walk: every remaining round
            // returns here too.
            val name = intent?.component?.className ?: return@repeat
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("[$name] dialog: " + texts(it.window!!.decorView))
                it.findViewById<View>(R.id.tv_agree)?.performClick()
            }
            // Advances the main looper's clock six seconds so delayed posts run before the texts
            // are read and the next started activity is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            println("[$name] screen: " + texts(activity.window.decorView))
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }

    /**
     * Depth-first over visible views only: a GONE or INVISIBLE view hides its whole subtree, and
     * blank TextView texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
