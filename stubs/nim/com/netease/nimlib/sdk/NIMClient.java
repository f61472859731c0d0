// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase IM SDK): one in-process instance of each service.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static void initSDK() {
        getService(SdkLifecycleObserver.class).initComplete();
    }

    /**
     * Needs a concrete class with a no-arg constructor; the NetEase SDK serves interfaces.
     */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
