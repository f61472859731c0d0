/*
 * Gives typed access to the views of an add-photo item, two ImageViews, a LinearLayout and a
 * RelativeLayout. Each view is held in a public final field that is set once when the subclass
 * constructs the binding.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuthenticationAddPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LinearLayout llAddPhoto;
    @NonNull
    public final RelativeLayout rlPhoto;

    /**
     * Stores each argument as passed, so the caller decides which view backs which field.
     */
    protected ItemAuthenticationAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelete
        , ImageView ivPhoto
        , LinearLayout llAddPhoto
        , RelativeLayout rlPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivPhoto = ivPhoto;
        this.llAddPhoto = llAddPhoto;
        this.rlPhoto = rlPhoto;
    }
}
