// Stand-in for cn.jiguang.api.utils.JCollectionAuth (JCore SDK): records the user's collection consent.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    static volatile boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean isAuth() {
        return auth;
    }
}
