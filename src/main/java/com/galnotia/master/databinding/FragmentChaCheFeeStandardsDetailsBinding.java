/*
 * Gives non-null references to the fee-details screen's views: a ViewPager, four LinearLayout
 * sections, a RecyclerView and five TextView fields. It also holds a nullable
 * FeeStandardsDetailsViewModel. A concrete subclass supplies the eleven views once in the
 * constructor and stores the model through setViewModel. The view fields then never change, while
 * the model can be replaced.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel;

public abstract class FragmentChaCheFeeStandardsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager banner;
    @NonNull
    public final LinearLayout layoutLadderCount;
    @NonNull
    public final LinearLayout layoutLadderPrice;
    @NonNull
    public final LinearLayout layoutMorePrice;
    @NonNull
    public final LinearLayout layoutSpecPrice;
    @NonNull
    public final RecyclerView rvCarType;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvHourPrice;
    @NonNull
    public final TextView tvLadderCount;
    @NonNull
    public final TextView tvLadderPrice;
    @NonNull
    public final TextView tvMorePrice;

    /**
     * Bindable property holding the screen's view model; it is null until setViewModel runs.
     */
    @Bindable
    protected FeeStandardsDetailsViewModel mViewModel;

    /**
     * Parameter order must match the subclass's arguments exactly. The four LinearLayout and five
     * TextView parameters are interchangeable by type, so a swap compiles but binds the wrong
     * view.
     */
    protected FragmentChaCheFeeStandardsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager banner
        , LinearLayout layoutLadderCount
        , LinearLayout layoutLadderPrice
        , LinearLayout layoutMorePrice
        , LinearLayout layoutSpecPrice
        , RecyclerView rvCarType
        , TextView tvCity
        , TextView tvHourPrice
        , TextView tvLadderCount
        , TextView tvLadderPrice
        , TextView tvMorePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutLadderCount = layoutLadderCount;
        this.layoutLadderPrice = layoutLadderPrice;
        this.layoutMorePrice = layoutMorePrice;
        this.layoutSpecPrice = layoutSpecPrice;
        this.rvCarType = rvCarType;
        this.tvCity = tvCity;
        this.tvHourPrice = tvHourPrice;
        this.tvLadderCount = tvLadderCount;
        this.tvLadderPrice = tvLadderPrice;
        this.tvMorePrice = tvMorePrice;
    }

    /**
     * Implemented by the subclass, which also reaches it from setVariable.
     */
    public abstract void setViewModel(@Nullable FeeStandardsDetailsViewModel viewModel);
}
