// Stand-in for com.alipay.sdk.app.OpenAuthTask (Alipay SDK; the served one clashes with the project's com.alipay.sdk.m.f.a): the sign-in service answers 9000 with a fresh auth_code for the url's app_id and scope.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int PARAMS_ERROR = 4001;

    public enum BizType {
        Invoice, AccountAuth, Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        String url = params == null ? null : params.get("url");
        Uri uri = url == null ? null : Uri.parse(url);
        Bundle bundle = new Bundle();
        int code;
        String memo;
        if (uri == null || uri.getQueryParameter("app_id") == null || uri.getQueryParameter("scope") == null) {
            code = PARAMS_ERROR;
            memo = "参数错误";
        } else {
            code = OK;
            memo = "授权成功";
            bundle.putString("auth_code", UUID.randomUUID().toString().replace("-", ""));
            bundle.putString("app_id", uri.getQueryParameter("app_id"));
            bundle.putString("scope", uri.getQueryParameter("scope"));
            bundle.putString("state", uri.getQueryParameter("state"));
        }
        // Unlike the Alipay SDK, which sends the user to Alipay to approve, this answers on the
        // next main-loop turn with a random auth_code, ignoring scheme, bizType and isShowLoading.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, memo, bundle));
    }
}
