/*
 * Holds a row's first text view in a public, non-null field, set once by the subclass that finds
 * it in the inflated layout.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeSystemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    protected ItemHomeSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
    }
}
