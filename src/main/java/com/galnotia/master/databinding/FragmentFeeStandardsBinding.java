/*
 * Holds the fee-standards screen's TabLayout and ViewPager2 as non-null fields, plus a nullable
 * FeeStandardsViewModel. The views are fixed at construction, while the model is set later through
 * setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.study.feestandards.FeeStandardsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFeeStandardsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 feeStandardsPager;
    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected FeeStandardsViewModel mViewModel;

    /**
     * The subclass passes the pager first and the tab layout second.
     */
    protected FragmentFeeStandardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 feeStandardsPager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeStandardsPager = feeStandardsPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable FeeStandardsViewModel viewModel);
}
