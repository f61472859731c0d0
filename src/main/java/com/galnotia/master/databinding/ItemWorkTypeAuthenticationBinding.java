/*
 * Exposes the three views of a work-type row: the rlItem RelativeLayout, its tvName text and the
 * ivSelected image. ItemWorkTypeAuthenticationBindingImpl passes them in at construction, and
 * because the fields are final they cannot be replaced afterwards.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWorkTypeAuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelected;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvName;

    protected ItemWorkTypeAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelected
        , RelativeLayout rlItem
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelected = ivSelected;
        this.rlItem = rlItem;
        this.tvName = tvName;
    }
}
