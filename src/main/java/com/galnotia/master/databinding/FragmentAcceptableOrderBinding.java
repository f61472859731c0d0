/*
 * Exposes the refreshable order list, its RecyclerView and a container layout as non-null fields.
 * It also carries a nullable AcceptableOrderViewModel that a concrete subclass sets through
 * setViewModel. The view fields are fixed at construction; only the view model can change
 * afterwards.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.order.AcceptableOrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAcceptableOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout acceptableOrderContainer;
    @NonNull
    public final RecyclerView acceptableOrderList;
    @NonNull
    public final SmartRefreshLayout acceptableOrderRefresh;

    @Bindable
    protected AcceptableOrderViewModel mViewModel;

    protected FragmentAcceptableOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout acceptableOrderContainer
        , RecyclerView acceptableOrderList
        , SmartRefreshLayout acceptableOrderRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptableOrderContainer = acceptableOrderContainer;
        this.acceptableOrderList = acceptableOrderList;
        this.acceptableOrderRefresh = acceptableOrderRefresh;
    }

    /**
     * Subclasses store the model here, and their setVariable also routes to this method.
     */
    public abstract void setViewModel(@Nullable AcceptableOrderViewModel viewModel);
}
