// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK): delivers AMapLocation.current() on the main looper.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("AMap privacy compliance: updatePrivacyShow/updatePrivacyAgree not called");
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) { privacyShown = contains && show; }
    public static void updatePrivacyAgree(Context context, boolean agree) { privacyAgreed = agree; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void unRegisterLocationListener(AMapLocationListener l) { if (listener == l) listener = null; }
    public void startLocation() { started = true; handler.removeCallbacks(deliver); handler.post(deliver); }
    public void stopLocation() { started = false; handler.removeCallbacks(deliver); }
    public void onDestroy() { stopLocation(); listener = null; }
    public boolean isStarted() { return started; }
    public AMapLocation getLastKnownLocation() { return last; }

    private void deliver() {
        if (!started) return;
        // Each fix is read from system properties through AMapLocation.current(), not from device
        // providers as in the SDK, so tests choose the position and any error.
        AMapLocation l = AMapLocation.current();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            l.setError(12, "缺少定位权限");
        if (l.getErrorCode() == 0) last = l;
        if (option.isOnceLocation()) started = false; else handler.postDelayed(deliver, option.getInterval());
        if (listener != null) listener.onLocationChanged(l);
    }
}
