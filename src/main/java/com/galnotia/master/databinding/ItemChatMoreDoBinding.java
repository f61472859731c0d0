/*
 * Exposes an ImageView a and a TextView b as public final fields, which the protected constructor
 * assigns in that order from views the subclass supplies.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatMoreDoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;

    protected ItemChatMoreDoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView a
        , TextView b
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
    }
}
