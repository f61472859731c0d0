/*
 * Declares the splash screen binding with one TextView and a bindable SplashViewModel reference.
 * The constructor passes the component, root and field count to ViewDataBinding and stores the
 * text view, and subclasses implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final TextView splashText;

    /**
     * Protected so the implementing subclass can assign it in setViewModel.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView splashText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashText = splashText;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
