// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK): keeps markers, camera, settings; the my-location layer reports AMapLocation.current().
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); View getInfoContents(Marker marker); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled, mapText = true, locating;
    private OnMyLocationChangeListener myLocationListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CameraUpdate camera;
    private int centerX, centerY;
    private Location myLocation;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public void showMapText(boolean show) { mapText = show; }
    public boolean isMapTextShown() { return mapText; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; locate(); }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; locate(); }
    public Location getMyLocation() { return myLocation; }

    public Marker addMarker(MarkerOptions options) { Marker m = new Marker(this, options); markers.add(m); return m; }
    /**
     * Returns every added marker, unlike the SDK, which returns only those within the visible
     * screen.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }
    public void clear() { markers.clear(); }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }
    public void setPointToCenter(int x, int y) { centerX = x; centerY = y; }
    public int[] getPointToCenter() { return new int[]{centerX, centerY}; }
    public void moveCamera(CameraUpdate update) { camera = update; }
    public CameraUpdate getCamera() { return camera; }

    /** One fix per map start: posted when the layer is enabled, listened to and the view not paused/destroyed. */
    void locate() {
        if (locating || !myLocationEnabled || myLocationListener == null) return;
        locating = true;
        handler.post(() -> {
            locating = false;
            String s = view.getState();
            if (!myLocationEnabled || myLocationListener == null || s.equals("paused") || s.equals("destroyed")) return;
            AMapLocation l = AMapLocation.current();
            if (l.getErrorCode() != 0) return;
            myLocation = l;
            myLocationListener.onMyLocationChange(l);
        });
    }
}
