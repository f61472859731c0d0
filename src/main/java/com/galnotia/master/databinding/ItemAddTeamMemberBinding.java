/*
 * Holds two ImageViews and two TextViews from one layout as public final fields; it has no binding
 * variables.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;

    /**
     * Images come before texts because the parameters follow the field names alphabetically; the
     * subclass picks the matching array slot for each view.
     */
    protected ItemAddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewFirst
        , ImageView imageViewSecond
        , TextView textViewFirst
        , TextView textViewSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
