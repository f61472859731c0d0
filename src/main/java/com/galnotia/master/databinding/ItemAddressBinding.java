/*
 * Holds the one TextView of its layout as a public final field, with no binding variables.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * The TextView is looked up by the subclass and passed in here.
     */
    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
