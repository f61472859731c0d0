/*
 * Exposes two text views and a LinkageWheelLayout picker from a dialog layout. A subclass sets
 * them once as non-null public fields, and callers read them directly.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public abstract class DialogChoiceCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinkageWheelLayout wheelLayout;

    /**
     * Views must arrive in alphabetical field order: closeIcon, then titleView, then wheelLayout.
     */
    protected DialogChoiceCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeIcon
        , TextView titleView
        , LinkageWheelLayout wheelLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.wheelLayout = wheelLayout;
    }
}
