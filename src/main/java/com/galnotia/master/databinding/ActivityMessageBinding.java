/*
 * Declares the message screen's binding: an included title layout without a background, a
 * TabLayout and a ViewPager2, plus a bindable MessageViewModel. The nested binding is exposed as a
 * final field so callers can reach its views directly. Subclasses implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.message.MessageViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a view; the subclass registers it as a child so its passes run
     * together with this one's.
     */
    @NonNull
    public final TitleCommonNotBgBinding titleCommonNotBg;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected MessageViewModel mViewModel;

    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonNotBgBinding titleCommonNotBg
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommonNotBg = titleCommonNotBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);
}
