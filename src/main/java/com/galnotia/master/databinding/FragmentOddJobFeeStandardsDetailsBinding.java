/*
 * Holds final references to the fee details layout's views: a ViewPager, a city label, three price
 * labels and the LinearLayout around them. It also keeps a view model slot. A concrete subclass
 * resolves each view and passes it to the constructor, then fills the model slot through
 * setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel;

public abstract class FragmentOddJobFeeStandardsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager bannerPager;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView dayPriceText;
    @NonNull
    public final TextView hourPriceText;
    @NonNull
    public final TextView itemPriceText;
    @NonNull
    public final LinearLayout priceLayout;

    /**
     * Protected so the subclass setter can write it. Nothing in this class reads it; callers reach
     * the model only through the subclass.
     */
    @Bindable
    protected FeeStandardsDetailsViewModel mViewModel;

    /**
     * Each view argument is stored once and never reassigned, so every field points at the same
     * view for the binding's whole life.
     */
    protected FragmentOddJobFeeStandardsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager bannerPager
        , TextView cityText
        , TextView dayPriceText
        , TextView hourPriceText
        , TextView itemPriceText
        , LinearLayout priceLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = bannerPager;
        this.cityText = cityText;
        this.dayPriceText = dayPriceText;
        this.hourPriceText = hourPriceText;
        this.itemPriceText = itemPriceText;
        this.priceLayout = priceLayout;
    }

    /**
     * Nullable, so passing null simply clears the held model.
     */
    public abstract void setViewModel(@Nullable FeeStandardsDetailsViewModel viewModel);
}
