/*
 * Abstract data-binding class for the add-team-member layout. It holds a final reference to each
 * view with an id, including the included title bar's own binding, plus the @Bindable view model.
 * A generated implementation looks the views up and passes them to the constructor, and it also
 * supplies setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.team.AddTeamMemberViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView submitText;

    @Bindable
    protected AddTeamMemberViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed local fields to track. Each view
     * argument is stored in the field of the same name, so callers must pass them in this exact
     * order.
     */
    protected ActivityAddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivEmpty
        , LinearLayout llBottom
        , LinearLayout llContent
        , LinearLayout llEmpty
        , TitleCommonBinding titleCommon
        , RecyclerView memberList
        , SmartRefreshLayout refreshLayout
        , TextView tvSelected
        , TextView tvEmpty
        , TextView tvSearch
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivEmpty = ivEmpty;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.titleCommon = titleCommon;
        this.memberList = memberList;
        this.refreshLayout = refreshLayout;
        this.tvSelected = tvSelected;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
        this.submitText = submitText;
    }

    /**
     * The generated subclass implements this and decides whether setting the model schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable AddTeamMemberViewModel viewModel);
}
