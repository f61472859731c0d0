/*
 * Robolectric tests of ChatActivity for one customer at a time. The first test checks history,
 * sending, incoming messages filtered by customer, and sending and viewing an image. The second
 * checks the camera permission flow, from the first request to the settings offer after a refusal.
 */
package com.galnotia.master.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galnotia.master.Backend
import com.galnotia.master.Backend.tap
import com.galnotia.master.Backend.waitFor
import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.UserInfoBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Chat over the IM stand-in as the master's IM account, and its permission flows. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val im = NIMClient.getService(MsgService::class.java)

    /** The chat "联系他" opens for the order's customer. */
    private fun chat(phone: String, client: String): ChatActivity {
        // Logging in first caches the userInfo whose IM account the chat signs in with, as the
        // first test checks.
        Backend.login(phone)
        val info = MyOrderDetailsBean.ClientImInfo(client, "im-$client", "周先生", "")
        return Backend.open(Intent(app, ChatActivity::class.java).putExtra("userImInfo", info)) as ChatActivity
    }

    @Test
    fun historySendReceiveAndImageOpensViewer() {
        // Received before the chat opens, so it must appear as history: one item.
        im.receive(MessageBuilder.createTextMessage("client4001", SessionTypeEnum.P2P, "师傅您好"))
        val page = chat("13900000165", "client4001")
        val me = Backend.prefs().getObject("userInfo", UserInfoBean::class.java)!!.masterImInfo.accountId
        // The chat has signed in to IM with the master's account from the cached userInfo.
        assertEquals(me, NIMClient.getService(AuthService::class.java).account)
        val list = page.binding!!.messageRecycler
        assertEquals(1, list.adapter!!.itemCount)
        page.binding!!.inputEdit.setText("马上到")
        assertEquals(View.VISIBLE, page.binding!!.sendButton.visibility)
        tap(page.binding!!.sendButton)
        // The sent text is appended after the history in messageList.
        assertEquals(listOf("师傅您好", "马上到"), page.messageList.map { it.content })
        im.receive(MessageBuilder.createTextMessage("client4001", SessionTypeEnum.P2P, "好的"))
        im.receive(MessageBuilder.createTextMessage("client4002", SessionTypeEnum.P2P, "另一位客户"))
        // Only client4001's reply is added, giving 3; the message from another customer stays out
        // of this chat.
        assertEquals(3, list.adapter!!.itemCount)
        // Granting storage first lets the picker open without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(page.binding!!.moreIcon)
        // The more panel's items are laid out asynchronously; its first one starts the content
        // picker.
        waitFor { page.binding!!.moreRecycler.findViewHolderForAdapterPosition(0) != null }
        tap(page.binding!!.moreRecycler.findViewHolderForAdapterPosition(0)!!.itemView)
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A 40 by 30 pixel PNG written to the cache, returned as the picker's result, becomes the
        // fourth message.
        val png = File(app.cacheDir, "pick.png").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertEquals(4, list.adapter!!.itemCount)
        // Position 3 is the image, the fourth message; tapping it opens the photo viewer.
        waitFor { list.findViewHolderForAdapterPosition(3) != null }
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, viewer.component!!.className)
        val sent = page.messageList[3].attachment as com.netease.nimlib.sdk.msg.attachment.ImageAttachment
        // The viewer gets the sent image's URL as its only picture, starting at index 0.
        assertEquals(listOf(sent.url) to 0, viewer.getStringArrayListExtra("picList") to viewer.getIntExtra("currentPosition", -1))
    }

    @Test
    fun cameraAskedOnceThenRefusalOffersSettings() {
        val page = chat("13900000166", "client4002")
        tap(page.binding!!.moreIcon)
        waitFor { page.binding!!.moreRecycler.findViewHolderForAdapterPosition(1) != null }
        val camera = page.binding!!.moreRecycler.findViewHolderForAdapterPosition(1)!!.itemView
        tap(camera)
        // The first camera tap both shows the permission tip and asks for the permission.
        assertEquals(View.VISIBLE, page.binding!!.permissionTipLayout.visibility)
        val ask = shadowOf(page).lastRequestedPermission
        // Answers the request with -1, PackageManager.PERMISSION_DENIED, for every permission
        // asked; the tip must then hide.
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { -1 })
        assertEquals(View.GONE, page.binding!!.permissionTipLayout.visibility)
        // After the refusal the second tap shows a dialog whose confirm starts the app details
        // settings screen for a result.
        tap(camera)
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.ll_confirm))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivityForResult.intent.action)
    }
}
