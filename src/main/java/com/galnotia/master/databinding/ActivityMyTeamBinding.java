/*
 * Declares the base binding type for the team layout: the included title binding, seven views
 * found in the layout, and a protected bindable view model field. The subclass resolves each
 * reference and passes it through the protected constructor, which assigns the public final fields
 * once. Setting the view model is left abstract.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.team.MyTeamViewModel;

public abstract class ActivityMyTeamBinding extends ViewDataBinding {
    /**
     * This is an included layout's binding rather than a view, and the subclass registers it as a
     * contained binding.
     */
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final LinearLayout teamLayout;
    @NonNull
    public final TextView memberCountText;
    @NonNull
    public final ImageView addMemberIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final RecyclerView memberRecyclerView;
    @NonNull
    public final TextView ignoreClickText;
    @NonNull
    public final LinearLayout emptyLayout;

    @Bindable
    protected MyTeamViewModel mViewModel;

    /**
     * Argument order must match the subclass's casts. Two TextViews, two ImageViews and two
     * LinearLayouts share types, so a swap would compile but bind the wrong view.
     */
    protected ActivityMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , LinearLayout teamLayout
        , TextView memberCountText
        , ImageView addMemberIcon
        , ImageView moreIcon
        , RecyclerView memberRecyclerView
        , TextView ignoreClickText
        , LinearLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.teamLayout = teamLayout;
        this.memberCountText = memberCountText;
        this.addMemberIcon = addMemberIcon;
        this.moreIcon = moreIcon;
        this.memberRecyclerView = memberRecyclerView;
        this.ignoreClickText = ignoreClickText;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(@Nullable MyTeamViewModel viewModel);
}
