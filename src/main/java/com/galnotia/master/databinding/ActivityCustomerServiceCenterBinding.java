/*
 * Gives the customer service center screen typed access to its title bar, a latest-order group
 * with its order text views, a no-order text, two question lists and a contact text. A concrete
 * subclass passes all of them to the protected constructor in one fixed order. The
 * CustomerServiceCenterViewModel is supplied afterwards through setViewModel.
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

import com.galnotia.master.me.customerservice.CustomerServiceCenterViewModel;

public abstract class ActivityCustomerServiceCenterBinding extends ViewDataBinding {
    /**
     * The included title layout here is named title rather than titleBar, so code reaching into it
     * must use this name.
     */
    @NonNull
    public final TitleCommonBinding title;
    /**
     * Layout for the most recent order. The five order text views that follow hold its type,
     * price, creation time, description and address.
     */
    @NonNull
    public final LinearLayout latelyOrderLayout;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView orderPriceText;
    @NonNull
    public final TextView orderCreateTimeText;
    @NonNull
    public final TextView orderDescText;
    @NonNull
    public final TextView orderAddressText;
    /**
     * A standalone text, separate from the order layout above.
     */
    @NonNull
    public final TextView noOrderText;
    /**
     * Two independent lists, each a RecyclerView that needs its own adapter and layout manager to
     * show items.
     */
    @NonNull
    public final RecyclerView guessQuestionListView;
    @NonNull
    public final RecyclerView commonQuestionListView;
    @NonNull
    public final TextView contactServiceText;

    /**
     * Null until setViewModel is called. The annotation gives it a data binding property id.
     */
    @Bindable
    protected CustomerServiceCenterViewModel mViewModel;

    /**
     * Arguments must come in the same order as the fields they fill. _localFieldCount is handed
     * unchanged to the base class.
     */
    protected ActivityCustomerServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding title
        , LinearLayout latelyOrderLayout
        , TextView orderTypeText
        , TextView orderPriceText
        , TextView orderCreateTimeText
        , TextView orderDescText
        , TextView orderAddressText
        , TextView noOrderText
        , RecyclerView guessQuestionListView
        , RecyclerView commonQuestionListView
        , TextView contactServiceText
    ) {
        // Base class setup runs before any final field is assigned, and each field is then set
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.latelyOrderLayout = latelyOrderLayout;
        this.orderTypeText = orderTypeText;
        this.orderPriceText = orderPriceText;
        this.orderCreateTimeText = orderCreateTimeText;
        this.orderDescText = orderDescText;
        this.orderAddressText = orderAddressText;
        this.noOrderText = noOrderText;
        this.guessQuestionListView = guessQuestionListView;
        this.commonQuestionListView = commonQuestionListView;
        this.contactServiceText = contactServiceText;
    }

    public abstract void setViewModel(@Nullable CustomerServiceCenterViewModel viewModel);
}
