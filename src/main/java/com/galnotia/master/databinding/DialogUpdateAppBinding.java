/*
 * Exposes the close icon and four text views of the update-app dialog as non-null public final
 * fields, filled once by a concrete subclass through the constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;

    /**
     * The subclass must pass the five views in this parameter order; a text view passed in the
     * wrong position compiles but binds the wrong view.
     */
    protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , TextView tvDescription
        , TextView tvSize
        , TextView tvUpdate
        , TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.tvSize = tvSize;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }
}
