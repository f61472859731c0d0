// Stand-in for com.qiyukf.unicorn.api.Unicorn (Qiyu customer-service SDK): the service screen is the vendor's host program, so opening it only logs.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static volatile boolean initialized;

    public static void initSdk() {
        initialized = true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", (initialized ? "open service: " : "not initialised, open service: ") + title + " " + source);
    }
}
