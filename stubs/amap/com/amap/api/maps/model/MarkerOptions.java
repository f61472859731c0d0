// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK).
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private boolean draggable, flat;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
    public MarkerOptions setFlat(boolean f) { flat = f; return this; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public boolean isDraggable() { return draggable; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isFlat() { return flat; }
}
