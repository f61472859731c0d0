/*
 * Holds the views of a car-type item, two ImageViews and a RelativeLayout, in public final fields.
 * The subclass fills them once through the protected constructor, so callers get typed access
 * without lookups.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCarTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Arguments bind by position, not by type: swapping the two ImageView arguments would compile
     * and exchange the fields.
     */
    protected ItemCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewFirst
        , ImageView imageViewSecond
        , RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.relativeLayout = relativeLayout;
    }
}
