// Stand-in for com.nirvana.tools.core.AppUtils (Aliyun number-auth bundle).
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
