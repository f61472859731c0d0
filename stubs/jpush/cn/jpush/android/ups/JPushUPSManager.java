// Stand-in for cn.jpush.android.ups.JPushUPSManager (JPush SDK): registration and push on/off through JPushInterface.
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {
    /**
     * Ignores appId, appKey and appSecret, which the JPush SDK registers with.
     */
    public static void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallBack callBack) {
        String id = JPushInterface.register(context);
        callBack.onResult(new TokenResult(id, id.isEmpty() ? -1 : 0));
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.setPushStopped(false);
        callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.setPushStopped(true);
        callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), 0));
    }
}
