/*
 * Exposes fourteen views of a job order row as public final fields: three LinearLayouts that group
 * address, extra address and sign-up content, and eleven TextViews for order details such as type,
 * time, distance, amount, head counts and status. A subclass passes each view into the constructor
 * in the same order as the parameters below.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOddJobOrderBinding extends ViewDataBinding {
    /**
     * Groups the address row. addressText is a separate field, so callers can hide the group or
     * set its text independently.
     */
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView genderText;
    /**
     * A separate container from addressLayout, set up through its own field.
     */
    @NonNull
    public final LinearLayout moreAddressLayout;
    @NonNull
    public final TextView orderTypeText;
    /**
     * Sign-up row container, next to the taken and total worker count texts.
     */
    @NonNull
    public final LinearLayout signUpLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView takenWorkersNumText;
    @NonNull
    public final TextView workTypeText;
    @NonNull
    public final TextView workersNumText;

    /**
     * Parameters are in alphabetical order of field name, not in the order the views appear in the
     * layout, so a subclass must match each view to its parameter by name.
     */
    protected ItemOddJobOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addressLayout
        , TextView addressText
        , TextView ageText
        , TextView amountText
        , TextView createTimeText
        , TextView distanceText
        , TextView genderText
        , LinearLayout moreAddressLayout
        , TextView orderTypeText
        , LinearLayout signUpLayout
        , TextView statusText
        , TextView takenWorkersNumText
        , TextView workTypeText
        , TextView workersNumText
    ) {
        // The parent constructor runs before any field is assigned, so these views are not yet
        // available while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.ageText = ageText;
        this.amountText = amountText;
        this.createTimeText = createTimeText;
        this.distanceText = distanceText;
        this.genderText = genderText;
        this.moreAddressLayout = moreAddressLayout;
        this.orderTypeText = orderTypeText;
        this.signUpLayout = signUpLayout;
        this.statusText = statusText;
        this.takenWorkersNumText = takenWorkersNumText;
        this.workTypeText = workTypeText;
        this.workersNumText = workersNumText;
    }
}
