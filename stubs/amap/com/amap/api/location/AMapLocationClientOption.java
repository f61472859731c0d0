// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK): once-or-repeating choice.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;

    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public long getInterval() { return interval; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
}
