// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK): plain control flags.
package com.amap.api.maps;

/**
 * Setters only store flags; in AMap they also show or hide map controls.
 */
public final class UiSettings {
    private boolean zoomControls = true, compass, myLocationButton, scaleControls;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;

    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean b) { compass = b; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int p) { logoPosition = p; }
}
