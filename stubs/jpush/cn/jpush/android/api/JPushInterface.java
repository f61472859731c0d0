// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK): registration id, push on/off, and deliver() hands a notification to the app's receiver as the push service would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    public static final String ACTION_RECEIVER = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    static volatile boolean debug;
    static volatile boolean stopped;
    static volatile int badge;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        String id = register(context);
        if (id.isEmpty()) return;
        send(context, new Intent(ACTION_RECEIVER).putExtra("kind", "register").putExtra("id", id));
    }

    public static void setBadgeNumber(Context context, int number) {
        badge = number;
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    /** Registers once (collection consent given) and returns the device's registration id, "" without consent. */
    public static String register(Context context) {
        if (!JCollectionAuth.isAuth()) return "";
        SharedPreferences p = prefs(context);
        String id = p.getString("registrationId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            p.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void setPushStopped(boolean value) {
        stopped = value;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Delivers a notification to the app's JPushMessageReceiver; opened = the user tapped it. False while push is off. */
    public static boolean deliver(Context context, NotificationMessage message, boolean opened) {
        if (stopped || getRegistrationID(context).isEmpty()) return false;
        send(context, new Intent(ACTION_RECEIVER).putExtra("kind", opened ? "opened" : "arrived").putExtra("message", message));
        return true;
    }

    private static void send(Context context, Intent intent) {
        if (debug) Log.d("JPush", "deliver " + intent.getStringExtra("kind"));
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
