// Stand-in for com.tencent.upgrade.bean.HttpPostParams (Shiply upgrade SDK): a POST's JSON body.
package com.tencent.upgrade.bean;

import android.util.Log;

public class HttpPostParams {
    private final String body;

    public HttpPostParams(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void print() {
        Log.d("HttpPostParams", "body = " + body);
    }
}
