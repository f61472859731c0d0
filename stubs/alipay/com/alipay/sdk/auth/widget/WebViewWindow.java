// Stand-in for com.alipay.sdk.auth.widget.WebViewWindow (Alipay SDK): a window holding a WebView; i() releases it.
package com.alipay.sdk.auth.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewWindow extends FrameLayout {
    private final WebView webView;

    public WebViewWindow(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public void i() {
        removeView(webView);
        webView.destroy();
    }
}
