/*
 * Exposes the left and right TextViews of a two-column price line.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPriceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    /**
     * The views are ordered leftText then rightText, matching the field names alphabetically.
     */
    protected ItemPriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftText
        , TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
