/*
 * Holds the views of a list layout as public final fields: a content LinearLayout, a
 * SmartRefreshLayout, a RecyclerView, a TextView and a nested LayoutNoDataBinding. It also keeps a
 * TeamOrderListViewModel slot that the subclass sets through setViewModel.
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

import com.galnotia.master.me.myorder.TeamOrderListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTeamOrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A binding object rather than a view: the included layout brings its own binding, which the
     * subclass registers as a child.
     */
    @NonNull
    public final LayoutNoDataBinding noData;
    @NonNull
    public final TextView noMoreText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected TeamOrderListViewModel mViewModel;

    /**
     * Parameters arrive in alphabetical order of the field names, not in slot order; the subclass
     * maps each one from the right slot of its bindings array.
     */
    protected FragmentTeamOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , LayoutNoDataBinding noData
        , TextView noMoreText
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.noData = noData;
        this.noMoreText = noMoreText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable TeamOrderListViewModel viewModel);
}
