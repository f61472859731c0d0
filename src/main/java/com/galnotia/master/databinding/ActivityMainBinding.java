/*
 * Declares the main screen's binding: a content container, left and right text views and a
 * BottomNavigationView, all fixed at construction. It also has a bindable MainViewModel slot,
 * which subclasses fill through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Views arrive already found and cast by the subclass; this constructor stores them after the
     * base class records the root and the field count.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , TextView rightText
        , TextView leftText
        , BottomNavigationView bottomNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rightText = rightText;
        this.leftText = leftText;
        this.bottomNavigation = bottomNavigation;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
