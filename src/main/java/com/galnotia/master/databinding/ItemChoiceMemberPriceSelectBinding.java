/*
 * Holds the views of a selected member-price item, one ImageView and four TextViews, in public
 * final fields. The protected constructor sets them once from views the subclass has found.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChoiceMemberPriceSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ImageView memberIcon;
    @NonNull
    public final TextView memberTypeText;
    @NonNull
    public final TextView sumAmountText;

    /**
     * Arguments are matched to fields by position; the types allow the four TextViews to be
     * swapped without a compile error, so order matters.
     */
    protected ItemChoiceMemberPriceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , TextView discountText
        , ImageView memberIcon
        , TextView memberTypeText
        , TextView sumAmountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.discountText = discountText;
        this.memberIcon = memberIcon;
        this.memberTypeText = memberTypeText;
        this.sumAmountText = sumAmountText;
    }
}
