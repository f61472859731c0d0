/*
 * Declares the binding fields of the system dispatch order screen: a list container, an included
 * no-data layout binding, a RecyclerView inside a SmartRefreshLayout, a status TextView, the
 * included title binding and the bindable view model. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores each view. Subclasses implement setViewModel
 * to fill mViewModel.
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

import com.galnotia.master.me.systemdispatchorder.SystemDispatchOrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySystemDispatchOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listContainer;
    /**
     * Binding of the included layout_no_data layout, which is separate from recyclerView so both
     * can be toggled independently.
     */
    @NonNull
    public final LayoutNoDataBinding noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TitleCommonBinding titleCommon;

    /**
     * Protected so the implementing subclass can assign it in setViewModel.
     */
    @Bindable
    protected SystemDispatchOrderViewModel mViewModel;

    protected ActivitySystemDispatchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout listContainer
        , LayoutNoDataBinding noDataLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView statusText
        , TitleCommonBinding titleCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.titleCommon = titleCommon;
    }

    public abstract void setViewModel(@Nullable SystemDispatchOrderViewModel viewModel);
}
