/*
 * Holds WebViewWindow objects on a stack: b pushes and c tests for empty. d pops the newest and
 * throws EmptyStackException when empty, so check c first. a calls i on each window, oldest first,
 * then clears.
 */
package com.alipay.sdk.m.f;

import com.alipay.sdk.auth.widget.WebViewWindow;

import java.util.Stack;

public class d_2 {
    private final Stack<WebViewWindow> a = new Stack<>();

    public void a() {
        if (c()) {
            return;
        }
        for (WebViewWindow window : this.a) {
            window.i();
        }
        this.a.clear();
    }

    public void b(WebViewWindow webViewWindow) {
        this.a.push(webViewWindow);
    }

    public boolean c() {
        return this.a.isEmpty();
    }

    public WebViewWindow d() {
        return this.a.pop();
    }
}
