/*
 * Wraps a layout whose only referenced view is its root LinearLayout. That view is exposed as
 * container and is handed in by LayoutNoDataBindingImpl when the binding is created.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
