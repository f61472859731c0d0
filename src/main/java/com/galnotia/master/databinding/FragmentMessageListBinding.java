/*
 * Base binding for a layout tied to a MessageListViewModel. It exposes a SmartRefreshLayout, a
 * LinearLayout, a RecyclerView, a TextView and the nested LayoutNoDataBinding of an included
 * layout. The constructor forwards component, root and local field count to ViewDataBinding and
 * stores each argument. The subclass supplies setViewModel and keeps the nested binding in step.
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

import com.galnotia.master.message.MessageListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView messageList;
    /**
     * A whole child binding rather than a view; the subclass forwards invalidation, pending
     * checks, lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutNoDataBinding noDataLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected MessageListViewModel mViewModel;

    protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText
        , LinearLayout listContainer
        , RecyclerView messageList
        , LayoutNoDataBinding noDataLayout
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.messageList = messageList;
        this.noDataLayout = noDataLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable MessageListViewModel viewModel);
}
