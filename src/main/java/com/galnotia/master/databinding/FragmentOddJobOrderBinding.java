/*
 * Exposes a LinearLayout container, a RecyclerView and a SmartRefreshLayout as final fields, along
 * with a protected view model slot. The concrete subclass looks the views up in its constructor
 * and passes them here. The model slot is filled later through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.order.OddJobOrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOddJobOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Written by the subclass setter. No view in this class reads it.
     */
    @Bindable
    protected OddJobOrderViewModel mViewModel;

    protected FragmentOddJobOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView orderList
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Nullable, so passing null clears the held model.
     */
    public abstract void setViewModel(@Nullable OddJobOrderViewModel viewModel);
}
