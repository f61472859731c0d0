/*
 * Exposes the single ImageView of a big-photo item as the final field photoView, assigned once in
 * the constructor from a view the subclass has already located.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBigPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;

    protected ItemBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }
}
