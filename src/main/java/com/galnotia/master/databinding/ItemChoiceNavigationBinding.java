/*
 * Exposes the one TextView of a navigation choice item as labelText, a public final field set once
 * by the protected constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChoiceNavigationBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    protected ItemChoiceNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
