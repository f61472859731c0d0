// Stand-in for com.tencent.rdelivery.util.Logger (Tencent RDelivery SDK): writes to android.util.Log.
package com.tencent.rdelivery.util;

import android.util.Log;

public class Logger {
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void debug(String tag, String msg, boolean enabled) {
        if (enabled) Log.d(tag, msg);
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
