/*
 * Provides a FrameLayout base tied to an Activity, whose subclasses supply m and l. It also holds
 * a helper that writes a cookie for a URL and a static helper that resumes WebView timers.
 */
package com.alipay.sdk.m.f;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class b_2 extends FrameLayout {
    public Activity a_4;
    private final String b;

    public abstract void m();
    public abstract boolean l();

    public b_2(Activity activity, String str) {
        super(activity);
        this.a_4 = activity;
        this.b = str;
    }

    public void k(String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            // createInstance must run before CookieSyncManager.getInstance below, which otherwise
            // throws. A blank cookie string skips all of this.
            CookieSyncManager.createInstance(a_4.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(str, str2);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void j(WebView webView) {
        if (webView != null) {
            try {
                // A null view does nothing, and any Throwable is ignored.
                webView.resumeTimers();
            } catch (Throwable th) {
            }
        }
    }
}
