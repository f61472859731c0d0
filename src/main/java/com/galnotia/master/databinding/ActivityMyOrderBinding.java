/*
 * Declares the my-orders binding: an included common title binding, a TabLayout and a ViewPager2
 * held as final fields, plus a bindable MyOrderViewModel. The constructor stores the views in the
 * order given, after the base class records the root and the local field count. Subclasses
 * implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.me.myorder.MyOrderViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Protected so that a subclass's setViewModel can write it.
     */
    @Bindable
    protected MyOrderViewModel mViewModel;

    protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);
}
