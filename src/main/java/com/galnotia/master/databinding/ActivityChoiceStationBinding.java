/*
 * Gives the station picker screen typed access to its title bar, city label, search box, map area
 * with its permission notice, and its station and search result lists. A concrete subclass
 * resolves the views and passes them to the protected constructor in one fixed order, after which
 * the references stay fixed. The ChoiceStationViewModel is supplied later through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.galnotia.master.station.ChoiceStationViewModel;

public abstract class ActivityChoiceStationBinding extends ViewDataBinding {
    /**
     * The included title layout is exposed as its own binding object, so its inner views are
     * reached through it.
     */
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout mapLayout;
    /**
     * Typed as the AMap SDK map view, so callers can call map APIs on it directly without casting.
     */
    @NonNull
    public final MapView mapView;
    /**
     * The permission notice has its own title, content and settings texts, held in the three
     * fields that follow.
     */
    @NonNull
    public final LinearLayout noPermissionLayout;
    @NonNull
    public final TextView permissionTitle;
    @NonNull
    public final TextView permissionContent;
    @NonNull
    public final TextView openSettingsText;
    @NonNull
    public final LinearLayout stationListLayout;
    /**
     * The station list and the search result list are separate RecyclerViews, and each needs its
     * own adapter.
     */
    @NonNull
    public final RecyclerView stationRecyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Null until setViewModel is called. The annotation makes the data binding library give it a
     * property id.
     */
    @Bindable
    protected ChoiceStationViewModel mViewModel;

    /**
     * Parameter order must match the field order and the subclass's slot order. _localFieldCount
     * is passed straight to the base class.
     */
    protected ActivityChoiceStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , TextView cityText
        , EditText searchInput
        , LinearLayout contentLayout
        , FrameLayout mapLayout
        , MapView mapView
        , LinearLayout noPermissionLayout
        , TextView permissionTitle
        , TextView permissionContent
        , TextView openSettingsText
        , LinearLayout stationListLayout
        , RecyclerView stationRecyclerView
        , TextView emptyText
        , RecyclerView searchRecyclerView
    ) {
        // Base class setup runs before any final field is assigned, and each field is then set
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.cityText = cityText;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.mapLayout = mapLayout;
        this.mapView = mapView;
        this.noPermissionLayout = noPermissionLayout;
        this.permissionTitle = permissionTitle;
        this.permissionContent = permissionContent;
        this.openSettingsText = openSettingsText;
        this.stationListLayout = stationListLayout;
        this.stationRecyclerView = stationRecyclerView;
        this.emptyText = emptyText;
        this.searchRecyclerView = searchRecyclerView;
    }

    public abstract void setViewModel(@Nullable ChoiceStationViewModel viewModel);
}
