/*
 * Holds typed handles for the work type authentication screen: a permission notice block, a work
 * type name and list, a photo block with its own list, a station text and a submit text view. The
 * included title bar is held as a binding of its own. The constructor stores each handle a
 * subclass passes in. The view model slot holds the authentication model, which the subclass fills
 * in through its setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.worktype.WorkTypeAuthenticationViewModel;

public abstract class ActivityWorkTypeAuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final TextView permissionContent;
    @NonNull
    public final LinearLayout permissionLayout;
    @NonNull
    public final TextView permissionTitle;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final TextView stationText;
    @NonNull
    public final TextView submitButton;
    /**
     * The title bar is an included layout, so this is a binding with its own views, not a plain
     * view.
     */
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final TextView workTypeName;
    @NonNull
    public final RecyclerView workTypeRecycler;

    @Bindable
    protected WorkTypeAuthenticationViewModel mViewModel;

    protected ActivityWorkTypeAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView permissionContent
        , LinearLayout permissionLayout
        , TextView permissionTitle
        , LinearLayout photoLayout
        , RecyclerView photoRecycler
        , TextView stationText
        , TextView submitButton
        , TitleCommonBinding titleCommon
        , TextView workTypeName
        , RecyclerView workTypeRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionContent = permissionContent;
        this.permissionLayout = permissionLayout;
        this.permissionTitle = permissionTitle;
        this.photoLayout = photoLayout;
        this.photoRecycler = photoRecycler;
        this.stationText = stationText;
        this.submitButton = submitButton;
        this.titleCommon = titleCommon;
        this.workTypeName = workTypeName;
        this.workTypeRecycler = workTypeRecycler;
    }

    public abstract void setViewModel(@Nullable WorkTypeAuthenticationViewModel viewModel);
}
