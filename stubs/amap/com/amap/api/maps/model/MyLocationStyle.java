// Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type = 1;
    private long interval = 2000;
    private boolean show = true;

    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle showMyLocation(boolean s) { show = s; return this; }
    public int getMyLocationType() { return type; }
    public long getInterval() { return interval; }
    public boolean isMyLocationShowing() { return show; }
}
