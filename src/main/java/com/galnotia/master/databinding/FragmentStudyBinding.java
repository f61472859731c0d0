/*
 * Holds a TabLayout and a ViewPager2 as final fields set once by the subclass constructor, plus a
 * protected view model slot that the subclass fills through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.study.StudyViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStudyBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Set only by the subclass setter; unread in this class.
     */
    @Bindable
    protected StudyViewModel mViewModel;

    protected FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Nullable, so null clears the model.
     */
    public abstract void setViewModel(@Nullable StudyViewModel viewModel);
}
