/*
 * Holds typed references to the chat screen's views and a slot for its view model. A concrete
 * subclass finds each view and passes them all through the protected constructor. After that the
 * references never change. Callers reach the views through these public fields and supply a
 * ChatViewModel through setViewModel, whose storage is left to the subclass.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.chat.ChatViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
    /**
     * This is the binding of the included title layout, not a plain View, so the title's own views
     * are reached through it.
     */
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView messageRecycler;
    @NonNull
    public final LinearLayout permissionTipLayout;
    @NonNull
    public final TextView permissionTitleText;
    @NonNull
    public final TextView permissionDescText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final RecyclerView moreRecycler;

    /**
     * The annotation makes the data binding library assign this field a property id. It stays null
     * until setViewModel writes it.
     */
    @Bindable
    protected ChatViewModel mViewModel;

    /**
     * The base class takes _localFieldCount as the number of observed objects the subclass tracks.
     * The remaining arguments must arrive in the same order as the fields they fill.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , FrameLayout contentLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView messageRecycler
        , LinearLayout permissionTipLayout
        , TextView permissionTitleText
        , TextView permissionDescText
        , EditText inputEdit
        , ImageView moreIcon
        , TextView sendButton
        , RecyclerView moreRecycler
    ) {
        // The base constructor runs first. Each final field is then assigned exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.messageRecycler = messageRecycler;
        this.permissionTipLayout = permissionTipLayout;
        this.permissionTitleText = permissionTitleText;
        this.permissionDescText = permissionDescText;
        this.inputEdit = inputEdit;
        this.moreIcon = moreIcon;
        this.sendButton = sendButton;
        this.moreRecycler = moreRecycler;
    }

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
