/*
 * Declares the public view handles of the binded-station layout: two LinearLayouts, the
 * no-background title include, a MapView and three TextViews. It also holds the bindable view
 * model. A generated subclass maps these views and supplies them through the constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.galnotia.master.station.BindedStationViewModel;

public abstract class ActivityBindedStationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TitleCommonNotBgBinding titleCommon;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    @Bindable
    protected BindedStationViewModel mViewModel;

    protected ActivityBindedStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , TitleCommonNotBgBinding titleCommon
        , MapView mapView
        , TextView addressText
        , TextView nameText
        , TextView statusText
    ) {
        // The base class sizes its storage for observed fields from the local field count before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleCommon = titleCommon;
        this.mapView = mapView;
        this.addressText = addressText;
        this.nameText = nameText;
        this.statusText = statusText;
    }
}
