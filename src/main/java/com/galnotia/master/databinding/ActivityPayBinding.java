/*
 * Holds one reference per named view of the payment layout: the included title binding, three
 * LinearLayouts, a RecyclerView and several TextViews. It also holds the @Bindable payment view
 * model. A subclass fills every reference once at construction and decides how setViewModel
 * behaves.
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

import com.galnotia.master.me.member.PayViewModel;

/**
 * The three LinearLayouts are separate containers. Nothing in this binding changes their
 * visibility, so switching between them is left to the code that uses these fields.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleBar;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final RecyclerView payMethodRecycler;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final LinearLayout payFailLayout;
    @NonNull
    public final TextView retryPayButton;
    @NonNull
    public final TextView backToPayButton;
    @NonNull
    public final LinearLayout paySuccessLayout;
    @NonNull
    public final TextView successAmountText;

    @Bindable
    protected PayViewModel mViewModel;

    /**
     * The parameter order must match the order in which the subclass casts its bindings array
     * slots 1 to 10. A mismatch in two same-typed views would compile but bind the wrong widgets.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , LinearLayout payLayout
        , TextView amountText
        , RecyclerView payMethodRecycler
        , TextView payButton
        , LinearLayout payFailLayout
        , TextView retryPayButton
        , TextView backToPayButton
        , LinearLayout paySuccessLayout
        , TextView successAmountText
    ) {
        // The parent receives the root view and the local field count before any reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.payLayout = payLayout;
        this.amountText = amountText;
        this.payMethodRecycler = payMethodRecycler;
        this.payButton = payButton;
        this.payFailLayout = payFailLayout;
        this.retryPayButton = retryPayButton;
        this.backToPayButton = backToPayButton;
        this.paySuccessLayout = paySuccessLayout;
        this.successAmountText = successAmountText;
    }

    /**
     * A null model is accepted. The subclass decides whether setting it schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PayViewModel viewModel);
}
