/*
 * Exposes the label TextView of a location row as a public final field for callers to fill. A
 * subclass finds the view in the inflated layout and passes it in.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderLocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    /**
     * Only the label is passed; the root view reaches the parent through _root.
     */
    protected ItemOrderLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
