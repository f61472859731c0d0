/*
 * Exposes a container, a RecyclerView, a SmartRefreshLayout, a TextView and a nested binding for
 * an included empty-state layout, all final and set once by the subclass constructor. The nested
 * binding is itself a ViewDataBinding, so the subclass forwards invalidation, pending checks,
 * lifecycle owner and binding passes to it. A protected view model slot is filled through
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
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.myorder.PersonalOrderListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPersonalOrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * A child binding rather than a View. Its root lives inside this layout, and its own bindings
     * run when this binding's pass runs.
     */
    @NonNull
    public final LayoutNoDataBinding noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;

    /**
     * Written only by the subclass setter and read by nothing here.
     */
    @Bindable
    protected PersonalOrderListViewModel mViewModel;

    protected FragmentPersonalOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , LayoutNoDataBinding noDataLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    /**
     * Nullable, so passing null clears the model.
     */
    public abstract void setViewModel(@Nullable PersonalOrderListViewModel viewModel);
}
