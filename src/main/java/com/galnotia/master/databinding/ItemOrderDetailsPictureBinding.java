/*
 * Holds the single picture ImageView of an order detail image cell as a public final field. The
 * subclass locates the view in the inflated layout and passes it to this constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderDetailsPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView picture;

    protected ItemOrderDetailsPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView picture
    ) {
        // The picture field is assigned after the parent constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
    }
}
