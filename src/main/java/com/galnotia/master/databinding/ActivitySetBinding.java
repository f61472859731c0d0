/*
 * Declares the binding fields of the settings screen: a logout TextView, a LinearLayout found by
 * the root_layout id, the settings RecyclerView, the included title bar binding, a version
 * TextView and the bindable view model. The constructor only forwards the component, root and
 * local field count to ViewDataBinding and then stores the views. Subclasses implement
 * setViewModel to fill mViewModel.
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

import com.galnotia.master.me.set.SetViewModel;

public abstract class ActivitySetBinding extends ViewDataBinding {
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView settingsList;
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final TextView versionText;

    /**
     * Protected so the implementing subclass can assign it in setViewModel.
     */
    @Bindable
    protected SetViewModel mViewModel;

    protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView logoutButton
        , LinearLayout rootLayout
        , RecyclerView settingsList
        , TitleCommonBinding titleBar
        , TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.rootLayout = rootLayout;
        this.settingsList = settingsList;
        this.titleBar = titleBar;
        this.versionText = versionText;
    }

    public abstract void setViewModel(@Nullable SetViewModel viewModel);
}
