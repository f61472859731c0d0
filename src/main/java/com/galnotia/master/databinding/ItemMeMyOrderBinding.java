/*
 * Exposes the icon ImageView and label TextView of an order entry row as public final fields. A
 * subclass resolves both views from the layout and passes them in through the constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMeMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected ItemMeMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
