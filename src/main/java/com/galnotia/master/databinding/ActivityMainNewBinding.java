/*
 * Declares a binding with no view fields, only a bindable MainViewModel slot, so callers reach
 * views through the root. Subclasses implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.MainViewModel;

public abstract class ActivityMainNewBinding extends ViewDataBinding {

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Passes the field count straight to the base class; the implementation uses 0.
     */
    protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
