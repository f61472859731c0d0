/*
 * Declares the base binding type for the opened-city layout. It exposes no views, only a protected
 * bindable view model field and an abstract setter for it, and its protected constructor just
 * forwards to ViewDataBinding.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.station.OpenedCityViewModel;

public abstract class ActivityOpenedCityBinding extends ViewDataBinding {

    @Bindable
    protected OpenedCityViewModel mViewModel;

    protected ActivityOpenedCityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OpenedCityViewModel viewModel);
}
