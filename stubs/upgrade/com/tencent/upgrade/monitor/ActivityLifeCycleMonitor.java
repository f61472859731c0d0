// Stand-in for com.tencent.upgrade.monitor.ActivityLifeCycleMonitor (Shiply upgrade SDK): a() instance, g() app in background, b()/e() add/remove a b_2 listener; init(Application) starts the tracking.
package com.tencent.upgrade.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifeCycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifeCycleMonitor INSTANCE = new ActivityLifeCycleMonitor();
    private final List<b_2> listeners = new ArrayList<>();
    private Application tracking;
    private int started;

    public interface b_2 {
        /** The app came to the foreground. */
        void a();

        /** The app went to the background. */
        void b();
    }

    public static ActivityLifeCycleMonitor a() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (tracking == application) return;
        if (tracking != null) tracking.unregisterActivityLifecycleCallbacks(this);
        tracking = application;
        started = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean g() {
        return tracking != null && started == 0;
    }

    public synchronized void b(b_2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void e(b_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        List<b_2> list;
        synchronized (this) {
            if (started++ != 0) return;
            list = new ArrayList<>(listeners);
        }
        for (b_2 l : list) l.a();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        List<b_2> list;
        synchronized (this) {
            if (started == 0 || --started != 0) return;
            list = new ArrayList<>(listeners);
        }
        for (b_2 l : list) l.b();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
