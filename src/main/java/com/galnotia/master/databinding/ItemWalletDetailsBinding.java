/*
 * Gives typed access to the three text views of a wallet-details row: amount, creation time and
 * description. They are assigned once in the constructor from the views
 * ItemWalletDetailsBindingImpl finds, and they stay fixed for the life of the binding.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWalletDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvDescription;

    protected ItemWalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAmount
        , TextView tvCreateTime
        , TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvCreateTime = tvCreateTime;
        this.tvDescription = tvDescription;
    }
}
