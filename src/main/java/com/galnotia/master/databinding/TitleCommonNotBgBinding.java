/*
 * Offers the same three title-bar views as TitleCommonBinding under a separate type: a back icon,
 * the RelativeLayout root as container, and a title text. TitleCommonNotBgBindingImpl passes them
 * in once, and the fields are final.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCommonNotBgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;

    protected TitleCommonNotBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , RelativeLayout container
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.container = container;
        this.titleText = titleText;
    }
}
