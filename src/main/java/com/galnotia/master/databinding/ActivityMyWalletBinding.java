/*
 * Declares the base binding type for the wallet layout: an included title binding, five views
 * found in the layout, and a protected bindable view model field. The subclass resolves these and
 * passes them through the protected constructor, which assigns each public final field once.
 * Setting the view model is abstract.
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

import com.galnotia.master.me.wallet.MyWalletViewModel;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final ImageView balanceEye;
    @NonNull
    public final LinearLayout balanceContainer;
    @NonNull
    public final TextView balanceAmount;
    @NonNull
    public final TextView freezeAmount;
    @NonNull
    public final TextView bindButton;

    @Bindable
    protected MyWalletViewModel mViewModel;

    /**
     * Argument order must match the subclass's casts. The three TextViews share a type, so
     * swapping them would still compile but bind the wrong view.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , ImageView balanceEye
        , LinearLayout balanceContainer
        , TextView balanceAmount
        , TextView freezeAmount
        , TextView bindButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.balanceEye = balanceEye;
        this.balanceContainer = balanceContainer;
        this.balanceAmount = balanceAmount;
        this.freezeAmount = freezeAmount;
        this.bindButton = bindButton;
    }

    public abstract void setViewModel(@Nullable MyWalletViewModel viewModel);
}
