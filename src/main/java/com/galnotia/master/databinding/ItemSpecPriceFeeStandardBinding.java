/*
 * Exposes the specification and fee TextViews of a fee-standard row.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpecPriceFeeStandardBinding extends ViewDataBinding {
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView specText;

    /**
     * Parameters are ordered feeText then specText alphabetically, which is the reverse of their
     * slots in the subclass.
     */
    protected ItemSpecPriceFeeStandardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView feeText
        , TextView specText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeText = feeText;
        this.specText = specText;
    }
}
