/*
 * Holds the twelve views of a dispatched-order row. Two are LinearLayouts: one wrapping the accept
 * and refuse actions, and one wrapping the start address. The other ten are TextViews for order
 * type, status, creation time, description, distance, both addresses, amount and the two buttons.
 * The subclass fills each field from its mapped slot. Callers set text and visibility directly on
 * these references, because the binding has no variables.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSystemDispatchOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView endAddressText;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView refuseButton;
    @NonNull
    public final LinearLayout startAddressLayout;
    @NonNull
    public final TextView startAddressText;
    @NonNull
    public final TextView statusText;

    /**
     * The twelve parameters follow alphabetical field order, from actionLayout to statusText. Only
     * the root and _localFieldCount go to ViewDataBinding.
     */
    protected ItemSystemDispatchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionLayout
        , TextView agreeButton
        , TextView amountText
        , TextView createTimeText
        , TextView descriptionText
        , TextView distanceText
        , TextView endAddressText
        , TextView orderTypeText
        , TextView refuseButton
        , LinearLayout startAddressLayout
        , TextView startAddressText
        , TextView statusText
    ) {
        // The super call must come first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.agreeButton = agreeButton;
        this.amountText = amountText;
        this.createTimeText = createTimeText;
        this.descriptionText = descriptionText;
        this.distanceText = distanceText;
        this.endAddressText = endAddressText;
        this.orderTypeText = orderTypeText;
        this.refuseButton = refuseButton;
        this.startAddressLayout = startAddressLayout;
        this.startAddressText = startAddressText;
        this.statusText = statusText;
    }
}
