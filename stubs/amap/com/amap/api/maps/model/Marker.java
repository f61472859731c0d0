// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK): a placed marker; showInfoWindow asks the map's adapter for its view.
package com.amap.api.maps.model;

import android.view.View;
import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) { this.map = map; this.options = options; }

    public String getTitle() { return options.getTitle(); }
    public LatLng getPosition() { return options.getPosition(); }
    public boolean isFlat() { return options.isFlat(); }
    public View getInfoWindowView() { return infoWindow; }
    public boolean isInfoWindowShown() { return infoWindow != null; }
    /**
     * The view is only kept in a field, never drawn; AMap shows it on the map.
     */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter a = map.getInfoWindowAdapter();
        if (a != null) { infoWindow = a.getInfoWindow(this); if (infoWindow == null) infoWindow = a.getInfoContents(this); }
    }
    public void hideInfoWindow() { infoWindow = null; }
}
