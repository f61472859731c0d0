/*
 * Holds ten views of one layout as public final fields, two LinearLayouts and eight TextViews, and
 * declares no binding variables or @Bindable fields.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAcceptableOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llExtra;
    @NonNull
    public final TextView tvAccept;
    @NonNull
    public final TextView tvAccepted;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvClassification;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvOrderType;

    /**
     * Parameters follow the alphabetical order of the field names, llAddress and llExtra first and
     * then the tv fields, not slot order. The subclass picks the matching array slot for each one,
     * and each view is stored exactly as received.
     */
    protected ItemAcceptableOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llAddress
        , LinearLayout llExtra
        , TextView tvAccept
        , TextView tvAccepted
        , TextView tvAddress
        , TextView tvAmount
        , TextView tvClassification
        , TextView tvCreateTime
        , TextView tvDistance
        , TextView tvOrderType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddress = llAddress;
        this.llExtra = llExtra;
        this.tvAccept = tvAccept;
        this.tvAccepted = tvAccepted;
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvClassification = tvClassification;
        this.tvCreateTime = tvCreateTime;
        this.tvDistance = tvDistance;
        this.tvOrderType = tvOrderType;
    }
}
