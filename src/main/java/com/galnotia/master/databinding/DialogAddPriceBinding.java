/*
 * Holds non-null references to the two text inputs and two text actions of a dialog layout. A
 * concrete subclass supplies them once at construction, and callers then read the fields directly.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddPriceBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final EditText remarkInput;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the layout. A
     * subclass must pass each view in its matching position, because swapping two EditText
     * arguments would still compile.
     */
    protected DialogAddPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText amountInput
        , TextView cancelText
        , TextView confirmText
        , EditText remarkInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.remarkInput = remarkInput;
    }
}
