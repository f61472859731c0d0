/*
 * Runs a full upgrade from app launch. A newer version (code 3, name 1.2.0) is added on the
 * Backend server, and the upgrade host system property is pointed at that server. The test opens
 * the launcher activity, agrees to the first dialog and advances past the splash. It then checks
 * the version dialog's fields, taps update and waits for an install intent with the APK MIME type.
 * Last, it checks that the stored APK path names the intent's file and that the archive's first
 * entry carries the served version.
 */
package com.galnotia.master.upgrade

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.handler.UpgradeManager
import java.io.File
import java.util.zip.ZipInputStream

/** Main's upgrade check against the server's latest version, the update dialog, download and install. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs after every test, so the host set here does not carry over into other tests in the same
     * JVM.
     */
    @After
    fun noUpgradeHostForOthers() { System.clearProperty("upgrade.host") }

    @Test
    fun newerVersionIsShownDownloadedVerifiedAndHandedToTheInstaller() {
        Backend.login("13900000164")
        System.setProperty("upgrade.host", "http://127.0.0.1:${server.port()}/")
        server.addVersion(3, "1.2.0", "修复已知问题")
        val splash = Backend.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The first dialog after launch must be agreed to before the splash can be advanced.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        Backend.next(splash)
        // The version dialog appears only after the version check answers, so the test polls for
        // its version view.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_version) != null }
        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("V1.2.0", "0MB", "修复已知问题"), listOf(text(R.id.tv_version), text(R.id.tv_size), text(R.id.tv_description)))
        Backend.tap(dialog.findViewById(R.id.tv_update))
        var install: android.content.Intent? = null
        // nextStartedActivity removes each intent it returns, so the last one read is kept in
        // install as the loop polls, stopping on the APK MIME type.
        waitFor { shadowOf(app).nextStartedActivity?.also { install = it }?.type == "application/vnd.android.package-archive" }
        // The empty string is the default passed to get, so this polls until a path has been
        // stored.
        waitFor { UpgradeManager.getInstance().storage.get("installed_apk_path", "") != "" }
        val apk = File(UpgradeManager.getInstance().storage.get("installed_apk_path", "") as String)
        assertEquals(apk.name, install!!.data!!.lastPathSegment)
        // Only the first zip entry is read, as a name paired with its whole content.
        val entry = ZipInputStream(apk.inputStream()).use { it.nextEntry!!.name to String(it.readBytes()) }
        assertEquals("assets/version.txt" to "versionCode=3\nversionName=1.2.0\n", entry)
    }
}
