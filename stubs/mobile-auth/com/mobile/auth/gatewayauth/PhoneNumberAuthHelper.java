// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun number-auth SDK): the carrier check is a device; with SDK info set it hands back a fresh login token.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String authSdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    /**
     * Ignores the timeout and does no carrier check: any non-empty SDK info gives success with a
     * random token, where the Aliyun SDK verifies through the mobile network.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener l = listener;
        final boolean ok = authSdkInfo != null && !authSdkInfo.isEmpty();
        final String json = result(ok ? ResultCode.CODE_SUCCESS : ResultCode.CODE_ERROR_ANALYZE_SDK_INFO,
                ok ? "获取token成功" : "解析SDK密钥失败", ok ? UUID.randomUUID().toString().replace("-", "") : "");
        handler.post(() -> {
            if (l == null) return;
            if (ok) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }

    public void quitLoginPage() {}

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
