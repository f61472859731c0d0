/*
 * Checks the first-start privacy notice: launched from the launcher with fresh preferences, the
 * splash shows the dialog, and declining it ends the activity.
 */
package com.galnotia.master

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launchFromLauncher(): ActivityScenario<Activity> {
        // Starts the stub server and clears the cached preferences, so the launch counts as a
        // first start.
        Backend.prefs()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch(intent)
    }

    @Test
    fun firstStartShowsPrivacyNoticeAndDecliningFinishes() {
        val scenario = launchFromLauncher()
        scenario.onActivity { activity ->
            assertEquals(SplashActivity::class.java, activity.javaClass)
            // An is check fails on null, so this also requires getInstance to return a value.
            assertTrue(MasterApplication.getInstance() is MasterApplication)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.tv_disagree).performClick()
            // Runs the work the decline posted to the main looper before checking that the
            // activity is finishing.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        }
    }
}
