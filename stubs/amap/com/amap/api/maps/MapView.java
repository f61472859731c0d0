// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK): a plain FrameLayout holding one AMap and its lifecycle state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no map, unlike the SDK's MapView; it only records the lifecycle state that AMap.locate
 * reads.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private String state = "new";

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public AMap getMap() { return map; }
    public String getState() { return state; }
    public final void onCreate(Bundle savedInstanceState) { state = "created"; }
    public final void onResume() { state = "resumed"; map.locate(); }
    public final void onPause() { state = "paused"; }
    public final void onDestroy() { state = "destroyed"; }
    public final void onSaveInstanceState(Bundle outState) { outState.putString("amap.state", state); }
}
