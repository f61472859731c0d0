/*
 * Receives JPush callbacks for the app: it stores the registration ID, reads each arriving
 * notification's title aloud, and routes the notification's extras to a screen. Both the arrival
 * and the tap callbacks end in handleMessage. It parses the extras as JSON into
 * OrderNotificationBean and uses the last activity in MasterApplication's activity list to start
 * the page the payload names. On arrival, that routing runs only while the app's process is in the
 * foreground; otherwise it waits until the user opens the notification. Most other callbacks just
 * defer to the JPush base class.
 */
package com.galnotia.master.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.galnotia.master.MasterApplication
import com.galnotia.master.base.BaseActivity
import com.galnotia.master.bean.OrderNotificationBean
import com.galnotia.master.utils.PreferenceCache
import com.google.gson.Gson
import java.util.Locale

class PushReceiver : JPushMessageReceiver() {

    /**
     * JPush注册回调，保存注册ID
     *
     * @param context 上下文
     * @param registrationId 返回的注册ID
     */
    override fun onRegister(context: Context, registrationId: String) {
        Log.d("JIGUANG-JPush", "极光注册成功")
        // The ID is kept under the key push_registrationId, and each new registration overwrites
        // whatever value that key held.
        PreferenceCache.getInstance(context).putString("push_registrationId", registrationId)
    }

    /**
     * 收到的通知消息
     *
     * @param context 上下文
     * @param message 返回的消息
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        Log.d("极光推送->收到通知", message.toString())
        val notificationTitle = message.notificationTitle
        // Speech starts for every arriving notification, whether or not the app is in the
        // foreground, and runs asynchronously in a fresh engine.
        speak(context, notificationTitle)
        // In the foreground the target screen opens at once; in the background nothing opens until
        // onNotifyMessageOpened fires on the user's tap.
        if (isProcessInForeground(context)) { //打开UI
            handleMessage(context, message)
        }
    }


    /**
     * 通知被删除回调
     */
    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        super.onNotifyMessageDismiss(context, message)
    }

    /**
     * 通知未展示回调
     */
    override fun onNotifyMessageUnShow(context: Context, message: NotificationMessage) {
        super.onNotifyMessageUnShow(context, message)
    }

    /**
     * 点击通知回调
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.d("极光推送->点开通知", message.toString())
        // A notification ID of 0 stops here, so that message is never routed.
        if (message.notificationId == 0) {
            return
        }
        handleMessage(context, message)
    }

    /**
     * 应用内消息弹出时回调
     */
    override fun onInAppMessageShow(context: Context, message: NotificationMessage) {
        super.onInAppMessageShow(context, message)
    }

    /**
     * 应用内消息点击回调
     */
    override fun onInAppMessageClick(context: Context, message: NotificationMessage) {
        super.onInAppMessageClick(context, message)
    }


    /**
     * The body is empty and super is not called, so multi-action button clicks do nothing here.
     */
    override fun onMultiActionClicked(context: Context, intent: Intent) {

    }

    /**
     * 自定义消息
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
    }

    /**
     * Tag 操作结果回调
     */
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    /**
     * 设备连接状态发生改变
     *
     * @param isConnected 当前连接状态
     */
    override fun onConnected(context: Context, isConnected: Boolean) {
        super.onConnected(context, isConnected)
    }

    /**
     * 通知是否开启状态查询
     *
     * @param isOn 通知是否开启
     * @param source 查询来源
     */
    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        super.onCommandResult(context, cmdMessage)
    }


    /**
     * Finds this app's entry among the running processes by matching processName to the package
     * name, and the first match decides. Only IMPORTANCE_FOREGROUND counts, so an importance such
     * as IMPORTANCE_VISIBLE returns false. A null process list or no match also returns false.
     */
    fun isProcessInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = activityManager.runningAppProcesses
        if (runningApps == null) {
            return false
        }
        for (app in runningApps) {
            if (app.processName == context.packageName) {
                return app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    /**
     * Reassigned on every speak call; the init and progress callbacks read this field when they
     * run, so they act on whichever engine was assigned last.
     */
    private lateinit var textToSpeech: TextToSpeech
    /**
     * 解析通知信息（处理消息）
     * @param context
     * @param message 消息
     */
    private fun handleMessage(context: Context, message: NotificationMessage) {
        val notificationExtras = message.notificationExtras
        // Gson returns null for null or empty extras, which leads to the main screen below;
        // malformed JSON throws instead.
        val orderMessage: OrderNotificationBean? = Gson().fromJson(notificationExtras, OrderNotificationBean::class.java)
        // The last entry of the activity list is treated as the top screen, and navigation only
        // happens when it is a BaseActivity, since the start methods live there.
        val lastActivity: AppCompatActivity? = MasterApplication.instance.activityList.lastOrNull()
        val baseActivity = lastActivity as? BaseActivity<*, *>
        // With no activity alive, the launcher intent is started with FLAG_ACTIVITY_NEW_TASK,
        // which a receiver's context requires, and the payload is dropped.
        if (lastActivity == null) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
            return
        }
        if (orderMessage == null) {
            baseActivity?.startMainActivity()
            return
        }
        // The page code picks the target. For example, page WD parses orderMessage.data a second
        // time into OrderBean and opens that order's detail screen, while an unknown code falls
        // back to the main screen.
        when (orderMessage.page) {
            "QDLB" -> { //抢单列表
                // If the top activity is not a BaseActivity, the safe call gives null and the
                // elvis returns without navigating.
                baseActivity?.startSystemDispatchOrderActivity() ?: return
            }
            "WD" -> { //我的订单详情
                val order = Gson().fromJson(orderMessage.data, OrderNotificationBean.OrderBean::class.java)
                baseActivity?.startMyOrderDetailsActivity(order) ?: return
            }
            "TK" -> { //退款
                val order = Gson().fromJson(orderMessage.data, OrderNotificationBean.OrderBean::class.java)
                baseActivity?.startOrderDialogActivity(order) ?: return
            }
            else -> {
                baseActivity?.startMainActivity()
            }
        }

    }

    /**
     * Creates a new TextToSpeech engine per notification. Its init callback arrives asynchronously
     * and sets Chinese. If that language is unusable, the engine is shut down; otherwise the title
     * is spoken and the engine shuts down once the utterance finishes or fails.
     */
    private fun speak(context: Context, title: String) {

        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // 设置播放语言
                val result = textToSpeech.setLanguage(Locale.CHINESE)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d("MainActivity", "不支持语音播报")
                    textToSpeech.shutdown()
                } else {
                    textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}
                        override fun onDone(utteranceId: String?) { textToSpeech.shutdown() }
                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) { textToSpeech.shutdown() }
                    })
                    // QUEUE_FLUSH drops anything still queued on this engine, and passing the
                    // utterance ID push_title is what makes the progress listener fire, so the
                    // engine is shut down after speaking.
                    textToSpeech.speak(title, TextToSpeech.QUEUE_FLUSH, null, "push_title")
                }
            } else {
                // Initialization failed, so the engine is released without speaking.
                textToSpeech.shutdown()
            }
        }
    }

}
