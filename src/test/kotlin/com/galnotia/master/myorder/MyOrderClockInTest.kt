/*
 * Shared helpers and tests for clock-in before service starts. takenOrder logs in, has the server
 * place a copy of a seeded order, accepts it for the master and runs extra steps to move it on.
 * clockInWithPhotos answers ClockInActivity's two camera requests with a small JPEG each, waits
 * for both uploads and submits. The tests open ClockInActivity for an order already DEPARTED. With
 * both photos the server's order moves to SERVICE_STARTED; without them submit is refused and the
 * order stays DEPARTED. MyOrderDetailsTest reuses both helpers.
 */
package com.galnotia.master.myorder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.server
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.me.myorder.ClockInActivity
import com.galnotia.master.net.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** A new order like the seeded [seed], taken by [phone]'s master, then moved on by [steps] on the server. */
internal fun takenOrder(phone: String, seed: String = "WO20240601001", steps: suspend (String) -> Unit = {}): String {
    Backend.login(phone)
    // placeOrder returns the new order number or null; the !! turns null into a failure here.
    val num = server.placeOrder(seed)!!
    // Acceptance and the extra steps run in one blocking call, so the order is in the wanted state
    // before any screen opens.
    runBlocking { ApiRequests.acceptOrder(1, num); steps(num) }
    return num
}

/** Takes both photos (the camera answers with a small JPEG), each uploaded, then submits. */
internal fun clockInWithPhotos(clockIn: ClockInActivity) {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath()) // FileProvider's external-path
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() // roots of an earlier test
    // Each pair is a photo button and a lambda for its camera file. The lambda is called only
    // after the click, once the screen has started the camera and set the file to be written.
    for ((button, file) in listOf<Pair<View, () -> File>>(clockIn.binding!!.workTakePhoto to { clockIn.workCameraFile },
        clockIn.binding!!.goodsTakePhoto to { clockIn.goodsCameraFile })) {
        button.performClick()
        val capture = shadowOf(clockIn).nextStartedActivityForResult
        // Writes an 8×8 JPEG where the camera would have saved it, then returns RESULT_OK with no
        // data, as for a capture written to a given output file.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file().outputStream())
        shadowOf(clockIn).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }
    // Submit is pressed only when both picture LiveData values are non-empty. Waiting for
    // isFinishing ties success to the screen closing itself.
    waitFor { clockIn.clockInViewModel.workPicLiveData.value!!.isNotEmpty() && clockIn.clockInViewModel.goodsPicLiveData.value!!.isNotEmpty() }
    clockIn.binding!!.submit.performClick()
    waitFor { clockIn.isFinishing }
}

/** Clock-in with the two photos before starting service. */
@RunWith(RobolectricTestRunner::class)
class MyOrderClockInTest {

    /**
     * The extras tell the screen the order is DEPARTED and that this clock-in is for
     * START_SERVICE.
     */
    private fun clockIn(num: String) = Backend.open(Intent(ApplicationProvider.getApplicationContext(), ClockInActivity::class.java)
        .putExtra("orderStatus", "DEPARTED").putExtra("orderNum", num).putExtra("type", "START_SERVICE")) as ClockInActivity

    /**
     * Recording the call and then setting out brings the order to DEPARTED, the state the clock-in
     * extras claim.
     */
    private val departed: suspend (String) -> Unit = { ApiRequests.recordCallPhone(1, it); ApiRequests.setOut(1, it) }

    @Test
    fun bothPhotosUploadedStartTheService() {
        val num = takenOrder("13800000001", steps = departed)
        val clockIn = clockIn(num)
        clockInWithPhotos(clockIn)
        assertEquals("开始服务", Backend.toast())
        val order = server.order(num)!!
        assertEquals("SERVICE_STARTED", order.get("orderStatus").asString)
        // The workPhotos value stored on the server is expected to equal what the screen uploaded.
        assertEquals(clockIn.clockInViewModel.workPicLiveData.value, order.getAsJsonObject("startPhotos").get("workPhotos").asString)
    }

    @Test
    fun submitWithoutPhotosIsRefused() {
        val num = takenOrder("13800000001", steps = departed)
        val clockIn = clockIn(num)
        // The refusal is checked three ways: the toast, the screen staying open, and the server
        // status left at DEPARTED.
        clockIn.binding!!.submit.performClick()
        assertEquals("工作照和货物照必须上传", Backend.toast())
        assertTrue(!clockIn.isFinishing)
        assertEquals("DEPARTED", server.order(num)!!.get("orderStatus").asString)
    }
}
