/*
 * Exposes a RecyclerView list and a title text view from a dialog layout as non-null fields that a
 * subclass sets once.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogChoiceNavigationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView navigationList;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow alphabetical field order: navigationList, then titleText.
     */
    protected DialogChoiceNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView navigationList
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationList = navigationList;
        this.titleText = titleText;
    }
}
