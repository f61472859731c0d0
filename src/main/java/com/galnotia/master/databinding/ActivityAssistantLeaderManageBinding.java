/*
 * Declares the binding's public view handles: the included title binding, two RecyclerViews and a
 * TextView, plus the bindable view model. A subclass maps the views and passes them to the
 * constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.team.AssistantLeaderManageViewModel;

public abstract class ActivityAssistantLeaderManageBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final RecyclerView leaderList;
    @NonNull
    public final RecyclerView memberList;
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected AssistantLeaderManageViewModel mViewModel;

    protected ActivityAssistantLeaderManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , RecyclerView leaderList
        , RecyclerView memberList
        , TextView emptyText
    ) {
        // The base class uses the local field count to size its storage for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.leaderList = leaderList;
        this.memberList = memberList;
        this.emptyText = emptyText;
    }
}
