/*
 * Provides non-null handles to the home screen's fourteen views: seven TextView, two LinearLayout,
 * two RecyclerView, an ImageView, a StatusSwitchView and a ViewPager2. It also holds a nullable
 * HomeViewModel. A concrete subclass passes the views once through the constructor and keeps the
 * model in mViewModel. The subclass's click handling reads that field at the moment of each click.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.home.HomeViewModel;
import com.galnotia.master.widget.StatusSwitchView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView authIcon;
    @NonNull
    public final LinearLayout authLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView finishRateText;
    @NonNull
    public final RecyclerView importNoticeList;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView statusHint;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final StatusSwitchView statusSwitch;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView systemNoticeList;
    @NonNull
    public final TextView totalOrderText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Bindable property holding the home view model; the subclass reads it when a click arrives,
     * and while it is null, clicks do nothing.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Fourteen views arrive in declaration order. Several share the TextView type, so a swapped
     * argument in the subclass compiles yet binds the wrong view.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView authIcon
        , LinearLayout authLayout
        , TextView cityText
        , TextView finishRateText
        , RecyclerView importNoticeList
        , TextView ratingText
        , TextView statusHint
        , ImageView statusIcon
        , LinearLayout statusLayout
        , StatusSwitchView statusSwitch
        , TextView statusText
        , RecyclerView systemNoticeList
        , TextView totalOrderText
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authIcon = authIcon;
        this.authLayout = authLayout;
        this.cityText = cityText;
        this.finishRateText = finishRateText;
        this.importNoticeList = importNoticeList;
        this.ratingText = ratingText;
        this.statusHint = statusHint;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.statusSwitch = statusSwitch;
        this.statusText = statusText;
        this.systemNoticeList = systemNoticeList;
        this.totalOrderText = totalOrderText;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the subclass, which also reaches it through setVariable.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
