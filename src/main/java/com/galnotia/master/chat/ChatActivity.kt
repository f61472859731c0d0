/*
 * Shows a one-to-one chat with a client over the NIM SDK: the peer's IM account comes from the
 * intent and the master's own account from the preference cache, the activity logs in, and it then
 * pages history into a ChatAdapter. messageList mirrors what the adapter shows, oldest first:
 * history pages are prepended, while received messages and successfully sent ones are appended.
 * Text and images both leave through sendMessage2; images come from the gallery (request code 0)
 * or the camera (request code 1), each gated by a permission flow that explains itself only once.
 * onCreate must run first, because the observers, queries and sends all read otherImInfo,
 * myImInfo, chatAdapter and msgService, which are lateinit and assigned there.
 */
package com.galnotia.master.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.galnotia.master.PhotoActivity
import com.galnotia.master.R
import com.galnotia.master.adapter.ChatAdapter
import com.galnotia.master.adapter.ChatMoreDoAdapter
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.MyOrderDetailsBean
import com.galnotia.master.bean.UserInfoBean
import com.galnotia.master.databinding.ActivityChatBinding
import com.galnotia.master.utils.PhotoPicker
import com.galnotia.master.utils.PreferenceCache
import com.galnotia.master.utils.click
import com.galnotia.master.widget.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ChatActivity : BaseActivity<ActivityChatBinding, ChatViewModel>(){
    /**
     * Assigned in initViewObservable by casting the base class's viewModel.
     */
    lateinit var viewModel7: ChatViewModel
    /**
     * Loaded in onCreate from the "userInfo" cache entry; onCreate copies its avatar and name into
     * masterImInfo before that object is used.
     */
    lateinit var userInfoBean: UserInfoBean
    /**
     * Own IM account, used for login and given to ChatAdapter as the local side.
     */
    private lateinit var myImInfo: UserInfoBean.MasterImInfo
    /**
     * The peer's accountId is the session id for every send, every history query and the receive
     * filter.
     */
    private lateinit var otherImInfo: MyOrderDetailsBean.ClientImInfo

    lateinit var chatAdapter: ChatAdapter
    /**
     * Reassigned on every history query, either to the oldest loaded message or to an empty
     * message stamped with the current time.
     */
    lateinit var anchorMessage: IMMessage
    /**
     * Looked up for this peer in initNimSdk, and created empty when the SDK has none.
     */
    private var recentContact: RecentContact? = null
    lateinit var msgService: MsgService

    /**
     * Mirrors moreRecycler's visibility; only onMoreToggleClick changes it.
     */
    private var moreVisible = false
    /**
     * Set just before each camera capture and read back when request code 1 returns, so a capture
     * must start before that result arrives.
     */
    lateinit var cameraFile: File
    /**
     * Replaced on each showNoPermissionDialog call; both dialog buttons dismiss the latest
     * instance.
     */
    lateinit var noPermissionDialog: CustomDialog
    /**
     * Kept oldest first, in step with the adapter; messageList[0] anchors the next history page.
     */
    val messageList = ArrayList<IMMessage>()
    /**
     * Updated on every text change by the watcher; onSendClick sends this value rather than
     * reading the EditText.
     */
    var inputText=""
    /**
     * 接收消息观察器
     */
    private val receiveMessageObserver = Observer<List<IMMessage>> { messages ->
        val peerMessages = messages.filter { it.sessionType == SessionTypeEnum.P2P && it.sessionId == otherImInfo.accountId }
        // Batches that hold nothing from this peer, such as other sessions or team chats, leave
        // the list and adapter untouched.
        if (peerMessages.isEmpty()) return@Observer
        messageList.addAll(peerMessages)
        // Messages of this peer's P2P session are appended in arrival order to both messageList and the adapter.
        chatAdapter.appendMessages(peerMessages)
    }

    /**
     * 消息状态变化观察器
     */
    private val msgStatusObserver = Observer<IMMessage> { }
    /**
     * One shared callback for every history page, whether it comes from the first load after login
     * or from a pull-down refresh.
     */
    private val historyCallback = object : RequestCallback<List<IMMessage>> {
        override fun onSuccess(messages: List<IMMessage>?) {
            Log.d("历史消息","查询成功")
            // All three outcomes stop the refresh indicator, so after a failure the user can pull
            // again to retry.
            binding?.refreshLayout?.finishRefresh()
            // An empty or null page means nothing older remains, so pull-down is switched off for
            // good.
            if (messages == null || messages.isEmpty()) {
                binding?.refreshLayout?.setEnableRefresh(false)
                return
            }
            // A page shorter than the requested 20 is the last one; for example 13 messages are
            // still shown, but refresh is disabled.
            if (messages.size < 20) {
                binding?.refreshLayout?.setEnableRefresh(false)
            }
            val messagesmute=messages.toMutableList()
            // Inserting at index 0 puts the page ahead of everything already loaded, so its first
            // element becomes the next anchor.
            messageList.addAll(0, messagesmute)
            Log.d("历史消息",messages.size.toString())
            chatAdapter.prependMessages(messagesmute)
        }

        override fun onFailed(code: Int) {
            Log.d("历史消息","失败错误码:$code")
            binding?.refreshLayout?.finishRefresh()
        }

        override fun onException(exception: Throwable?) {
            Log.d("历史消息","失败:$exception")
            binding?.refreshLayout?.finishRefresh()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat
    }
    override fun initVariableId(): Int {
        return 7
    }
    override fun initParam(savedInstanceState: Bundle?){
    }
    override fun initViewObservable(){
        viewModel7=viewModel as ChatViewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).fitsSystemWindows(true, R.color.black).init()
        // The cast throws if the "userImInfo" extra is missing or of another type, so every caller
        // must supply it.
        otherImInfo=(this.intent.getSerializableExtra("userImInfo")) as MyOrderDetailsBean.ClientImInfo
        // Throws likewise if no UserInfoBean is cached under "userInfo".
        userInfoBean=PreferenceCache.getInstance(this).getObject("userInfo", UserInfoBean::class.java) as UserInfoBean
        // A null or empty avatar is stored as an empty string; both branches copy the name.
        if (userInfoBean.avatar.isNullOrEmpty()){
            userInfoBean.masterImInfo.avatar=""
            userInfoBean.masterImInfo.name=userInfoBean.name
        }else{
            userInfoBean.masterImInfo.avatar= userInfoBean.avatar
            userInfoBean.masterImInfo.name=userInfoBean.name
        }
        // myImInfo refers to the same masterImInfo object that was just filled in.
        myImInfo=userInfoBean.masterImInfo
        binding?.titleBar?.titleText?.text="聊天"
        binding?.titleBar?.backIcon?.let {
            it.click({
                onBackClick()
            })
        }

        binding?.messageRecycler?.layoutManager=LinearLayoutManager(this)
        chatAdapter= ChatAdapter(this,otherImInfo,myImInfo)
        binding?.messageRecycler?.adapter=chatAdapter
        // A tapped image opens PhotoActivity with a one-item list, starting at position 0.
        chatAdapter?.setItemPhotoClickListener {
            val mutablePhotoList= mutableListOf<String>()
            mutablePhotoList.add(it)
            val intent= Intent(this, PhotoActivity::class.java)
            intent.putStringArrayListExtra("picList", mutablePhotoList as ArrayList<String>)
            intent.putExtra("currentPosition",0)
            startActivity(intent)
        }

        // Five columns; item 0 opens the gallery path and item 1 the camera path, and any other
        // position does nothing.
        binding?.moreRecycler?.layoutManager= GridLayoutManager(this,5)
        val adapter=ChatMoreDoAdapter(this)
        binding?.moreRecycler?.adapter=adapter
        adapter.setItemClickListener {
            when(it){
                0->{
                    checkStoragePermission()
                }
                1->{
                    checkCameraPermission()
                }

            }
        }
        // Tapping the content area clears focus from the input and hides the keyboard.
        binding?.contentLayout?.let {
            it.click({
                onKeyboardHideClick()
            })
        }
        binding?.sendButton?.let {
            it.click({
                onSendClick()
            })
        }
        binding?.moreIcon?.let {
            it.click({
               onMoreToggleClick()
            })
        }
        // initSdkLifecycle also runs initNimSdk, whose login success loads the first history page;
        // initRefresh only wires later pages to pull-down.
        initSdkLifecycle()
        initRefresh()
        initInputWatcher()
    }


    /**
     * If CAMERA is granted, a capture starts at once. Otherwise the "requestCameraPermission" flag
     * decides what happens: the first time, an explanation is shown and the permissions are
     * requested; after that, only the settings dialog is shown.
     */
    @SuppressLint("CheckResult")
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val requestCameraPermission =
                PreferenceCache.getInstance(this).getStringOrDefault("requestCameraPermission", "")
            if (requestCameraPermission == null || requestCameraPermission.isEmpty()) {
                binding?.permissionTipLayout?.visibility=View.VISIBLE
                binding?.permissionTitleText?.text="相机、访问媒体权限使用说明"
                binding?.permissionDescText?.text="用于拍照，实现聊天发送图片，也可以进行头像更新以及身份认证"
                val classifyActivity=this
                // RxPermissions' request emits true only when all three permissions are granted.
                RxPermissions(this).request(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe { granted ->
                        if (granted) {
                            // The timestamp becomes a directory name under the public Pictures
                            // folder, giving a path such as Pictures/<millis>/camera_chat.png.
                            cameraFile = File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ), "${System.currentTimeMillis()}/camera_chat.png"
                            )
                            PhotoPicker.instance.startCameraCapture(classifyActivity, cameraFile)
                        }else{
                            Toast.makeText(classifyActivity,"您没有授权，请在设置中打开权限",Toast.LENGTH_SHORT).show()
                        }
                        // The flag is stored whether or not access was granted, so a later denial
                        // goes straight to the settings dialog.
                        PreferenceCache.getInstance(classifyActivity).putString(
                            "requestCameraPermission",
                            "requestCameraPermission"
                        )
                        binding?.permissionTipLayout?.visibility=View.GONE
                    }
            }else{
                showNoPermissionDialog("您还没有开启相机权限，暂无法发送图片")

            }
        } else {
            // When CAMERA is already granted, only that permission is checked; no storage request
            // or tip is shown.
            cameraFile = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), "${System.currentTimeMillis()}/camera_chat.png"
            )
            PhotoPicker.instance.startCameraCapture(this, cameraFile)
        }
    }
    /**
     * 检查存储权限
     */
    @SuppressLint("CheckResult")
    private fun checkStoragePermission() {
        // Works like the camera check, with the separate "requestFilePermission" flag and a
        // gallery picker instead of a capture.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val requestFilePermission = PreferenceCache.getInstance(this).getStringOrDefault("requestFilePermission", "")
            if (requestFilePermission == null || requestFilePermission.isEmpty()) {
                binding?.permissionTipLayout?.visibility=View.VISIBLE
                binding?.permissionTitleText?.text="访问媒体权限使用说明"
                binding?.permissionDescText?.text="用于选择相册图片，实现聊天发送图片，也可进行身份认证以及头像更新"
                val classifyActivity=this
                RxPermissions(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe { granted ->
                        if (granted) {
                            val intent =
                                Intent(Intent.ACTION_GET_CONTENT).apply {
                                    type = "image/*"
                                }
                            // Request code 0 routes the picked image to the copy branch in
                            // onActivityResult.
                            classifyActivity.startActivityForResult(intent, 0)
                        }else{
                            Toast.makeText(classifyActivity,"您拒绝了访问媒体的权限，请在设置中打开授权",Toast.LENGTH_SHORT).show()
                        }
                        PreferenceCache.getInstance(classifyActivity).putString(
                            "requestFilePermission",
                            "requestFilePermission"
                        )
                        binding?.permissionTipLayout?.visibility=View.GONE
                    }
            }else{
                showNoPermissionDialog("您还没有访问媒体的权限，暂无法通过选择相册图片进行图片的发送")

            }} else {
            val intent =
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }
            startActivityForResult(intent, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and request code 1002 from the settings screen
        // matches no branch.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    // 将相册选中的图片复制到临时文件后发送
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        // createImageMessage takes a File, so the picked content stream is first
                        // copied into a temp file.
                        val tempFile = File.createTempFile("image_", "_edited")
                        outputStream = FileOutputStream(tempFile)
                        inputStream = contentResolver.openInputStream(data?.data!!)
                        val buffer = ByteArray(1024)
                        var length: Int
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((inputStream!!.read(buffer).also { length = it }) > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                        // The copied file is decoded and passed back to PhotoPicker.saveBitmap
                        // together with the same file before it is sent.
                        val bitmap = BitmapFactory.decodeFile(tempFile.path)
                        PhotoPicker.instance.saveBitmap(tempFile, bitmap)

                        sendImageFile(tempFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Both streams are closed in finally, whichever step failed.
                        try {
                            inputStream?.close()
                            outputStream?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                1 -> {
                    // cameraFile is the file assigned in checkCameraPermission just before the
                    // capture started.
                    val bitmap = BitmapFactory.decodeFile(cameraFile.path)
                    PhotoPicker.instance.saveBitmap(cameraFile, bitmap)

                    sendImageFile(cameraFile)
                }
            }
        }
    }
    /**
     * 发送图片消息
     */
    private fun sendImageFile(file: File) {
        // The file name is also used as the image's display name.
        var message = MessageBuilder.createImageMessage(otherImInfo.accountId, SessionTypeEnum.P2P, file, file.name)
        sendMessage2(message)
    }

    /**
     * 发送文本消息
     */
    private fun sendTextMessage(content: String) {
        var message = MessageBuilder.createTextMessage(otherImInfo.accountId, SessionTypeEnum.P2P, content)
        sendMessage2(message)
    }

    /**
     * 初始化云信SDK
     */
    private fun initNimSdk() {
        // msgService must be assigned before queryHistoryMessages or sendMessage2 runs.
        msgService = NIMClient.getService(MsgService::class.java)

        // Registered with true here and removed with false in onDestroy, using the same observer
        // instances.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, true)

        // Login is asynchronous; the first history page loads only on success, and a failure is
        // only logged, with no retry.
        NIMClient.getService(AuthService::class.java)
            .login(LoginInfo(myImInfo.accountId, myImInfo.token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    Log.d("云信IM","登录成功")
                    queryHistoryMessages()
                }

                override fun onFailed(code: Int) {
                    Log.d("云信IM","登录失败")
                }

                override fun onException(exception: Throwable?) {
                    Log.d("云信IM","登录$exception")
                }

            })

        // Reuses the SDK's recent contact for this peer if one exists; otherwise an empty one is
        // created for the current time.
        recentContact =
            msgService.queryRecentContact(otherImInfo.accountId, SessionTypeEnum.P2P)
        if (recentContact == null) {
            recentContact = msgService.createEmptyRecentContact(
                otherImInfo.accountId,
                SessionTypeEnum.P2P,
                0,
                System.currentTimeMillis(),
                true
            )

        }
    }

    /**
     * 初始化SDK生命周期观察器
     */
    private fun initSdkLifecycle() {
        // Registers the shared SdkInitObserver before the message services are set up.
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult(SdkInitObserver, true)

        initNimSdk()
    }

    override fun onDestroy() {
        // Unregisters the same three observers before super.onDestroy.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, false)
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult(SdkInitObserver, false)
        super.onDestroy()
    }
    private fun initInputWatcher() {
        binding?.inputEdit?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty input shows the more icon and hides the send button, so sending is reachable
            // only when text is present; a lone space counts as text.
            override fun afterTextChanged(s: Editable?) {
                inputText=s.toString()
                val isEmpty= inputText.isEmpty()
                if (isEmpty){
                    binding?.moreIcon?.visibility=View.VISIBLE
                    binding?.sendButton?.visibility=View.GONE
                }else{
                    binding?.moreIcon?.visibility=View.GONE
                    binding?.sendButton?.visibility=View.VISIBLE
                }

            }
        })
    }
    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        // Only pull-down is enabled; each pull asks for the page older than messageList[0].
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            queryHistoryMessages()
        }
    }

    /**
     * 返回点击事件处理
     */
    private fun onBackClick() {
        finish()
    }
    /**
     * Each call builds a new dialog with a later-time button and an open-settings button.
     */
    fun showNoPermissionDialog(content: String) {
        noPermissionDialog = CustomDialog.CustomDialogBuilder(this)
            .setTitle("提醒")
            .setMessage(content)
            .setCancelButton("下次再说") {
                onDialogDismissClick()
            }
            .setConfirmButton("开启权限") {
                onOpenSettingsClick()
            }
            .create()

        noPermissionDialog.show()
    }
    /**
     * 关闭键盘点击事件处理
     */
    private fun onKeyboardHideClick() {
        binding?.inputEdit?.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally, using the input's window token.
        imm.hideSoftInputFromWindow(binding?.inputEdit?.windowToken, 0)
    }

    /**
     * 更多按钮点击事件处理
     */
    private fun onMoreToggleClick() {
        // Each tap flips the grid between shown and hidden.
        if (moreVisible) {
            moreVisible = false
            binding?.moreRecycler?.visibility=View.GONE

        } else {
            moreVisible = true
            binding?.moreRecycler?.visibility=View.VISIBLE
        }
    }
    /**
     * 无权限对话框消失点击事件处理
     */
    private fun onDialogDismissClick() {
        noPermissionDialog.dismiss()
    }
    /**
     * 跳转权限设置按钮点击事件处理
     */
    private fun onOpenSettingsClick() {
        noPermissionDialog.dismiss()

        // Opens this app's details page in system settings; the 1002 result matches no branch in
        // onActivityResult.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 1002)
    }
    /**
     * 发送按钮点击事件处理
     */
    private fun onSendClick() {
        // The input is cleared at once rather than after the send result; setText("") runs the
        // watcher, which resets inputText and restores the more icon.
        sendTextMessage(inputText)
        inputText = ""
        binding?.inputEdit?.setText("")
    }
    /**
     * 查询历史消息
     */
    private fun queryHistoryMessages() {
        // With nothing loaded, an empty message at the current time anchors the query, so the
        // first page is the newest history.
        anchorMessage = if (messageList.isEmpty()) {
            MessageBuilder.createEmptyMessage(otherImInfo.accountId, SessionTypeEnum.P2P, System.currentTimeMillis())
        } else {
            messageList[0]
        }
        val types = arrayOf(MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.audio, MsgTypeEnum.video, MsgTypeEnum.location, MsgTypeEnum.file, MsgTypeEnum.video)
        Log.d("历史消息","开始查询")
        // The time argument 0 leaves the older end of the range unbounded. Page size 20 must
        // match the check in historyCallback.
        msgService.pullMessageHistoryExType(
            anchorMessage,
            0,
            20,
            QueryDirectionEnum.QUERY_OLD, types, true, true).setCallback(historyCallback)
    }
    /**
     * 发送消息的
     */
    private fun sendMessage2(b: IMMessage) {
        // false marks this as a first send rather than a resend.
        msgService.sendMessage(b, false).setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                Log.d("发送图片消息", "成功")
                // Only successful sends are added, and the list then scrolls to the new last
                // index, messageList.size - 1.
                messageList.add(b)
                chatAdapter.addMessage(b)
                binding?.messageRecycler?.scrollToPosition(messageList.size - 1)
            }

            override fun onFailed(p0: Int) {
                Log.d("发送图片消息", "失败")
            }

            override fun onException(p0: Throwable?) {
                Log.d("发送图片消息", "报异常")
            }

        })
    }
}
