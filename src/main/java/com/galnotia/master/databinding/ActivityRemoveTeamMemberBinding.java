/*
 * Declares the binding fields of the remove-team-member screen: a confirm TextView, the member
 * RecyclerView, the search EditText, the included title bar binding and a bindable view model
 * reference. The constructor hands the component, root and local field count to ViewDataBinding
 * and then stores each view it is given. Subclasses supply setViewModel to fill mViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.team.RemoveTeamMemberViewModel;

public abstract class ActivityRemoveTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TitleCommonBinding titleBar;

    /**
     * Protected so the implementing subclass can assign it directly in setViewModel.
     */
    @Bindable
    protected RemoveTeamMemberViewModel mViewModel;

    protected ActivityRemoveTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmButton
        , RecyclerView memberList
        , EditText searchInput
        , TitleCommonBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.memberList = memberList;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable RemoveTeamMemberViewModel viewModel);
}
