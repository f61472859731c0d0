/*
 * Exposes the single TextView of a settings row for direct use.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSetBinding extends ViewDataBinding {
    @NonNull
    public final TextView setText;

    /**
     * Passes the one view through and forwards the field count to ViewDataBinding.
     */
    protected ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView setText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setText = setText;
    }
}
