/*
 * Holds direct references to the seven views of an order row: five TextViews for type, status,
 * creation time and specification, two address TextViews, and an inner LinearLayout. The subclass
 * fills each one from its mapped slot.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPersonalOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView address1Text;
    @NonNull
    public final TextView address2Text;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView specificationText;
    @NonNull
    public final TextView statusText;

    /**
     * Views arrive in alphabetical field order. _localFieldCount goes straight to ViewDataBinding,
     * where it sizes the table of observed fields.
     */
    protected ItemPersonalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address1Text
        , TextView address2Text
        , TextView createTimeText
        , LinearLayout layout
        , TextView orderTypeText
        , TextView specificationText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address1Text = address1Text;
        this.address2Text = address2Text;
        this.createTimeText = createTimeText;
        this.layout = layout;
        this.orderTypeText = orderTypeText;
        this.specificationText = specificationText;
        this.statusText = statusText;
    }
}
