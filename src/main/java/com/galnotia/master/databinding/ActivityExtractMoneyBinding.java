/*
 * Abstract base binding for the extract-money layout. It holds an included title binding, seven
 * views (among them an amount EditText and several text views) and a bindable view model. A
 * subclass maps the inflated tree and passes every reference to the constructor exactly once.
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

import com.galnotia.master.me.wallet.ExtractMoneyViewModel;

public abstract class ActivityExtractMoneyBinding extends ViewDataBinding {
    /**
     * This is the binding of the included title layout, not a view. The subclass forwards
     * invalidation, lifecycle owner and binding execution to it.
     */
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final LinearLayout addAccountLayout;
    @NonNull
    public final ImageView platformIcon;
    @NonNull
    public final TextView platformName;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView fillAllText;
    @NonNull
    public final TextView submitText;

    /**
     * Bindable so change notifications can target it. The subclass's setter writes it directly.
     */
    @Bindable
    protected ExtractMoneyViewModel mViewModel;

    /**
     * Each argument is stored in the field of the same name, so the subclass's casts must follow
     * this parameter order.
     */
    protected ActivityExtractMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , LinearLayout addAccountLayout
        , ImageView platformIcon
        , TextView platformName
        , EditText amountInput
        , TextView balanceText
        , TextView fillAllText
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.addAccountLayout = addAccountLayout;
        this.platformIcon = platformIcon;
        this.platformName = platformName;
        this.amountInput = amountInput;
        this.balanceText = balanceText;
        this.fillAllText = fillAllText;
        this.submitText = submitText;
    }

    /**
     * The subclass implements this, and null is accepted.
     */
    public abstract void setViewModel(@Nullable ExtractMoneyViewModel viewModel);
}
