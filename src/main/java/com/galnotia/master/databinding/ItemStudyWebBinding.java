/*
 * Exposes the icon ImageView and title TextView of a study link row.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStudyWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView webIcon;
    @NonNull
    public final TextView webTitle;

    /**
     * Views are ordered webIcon then webTitle, matching both the field names and the slots used by
     * the subclass.
     */
    protected ItemStudyWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView webIcon
        , TextView webTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webIcon = webIcon;
        this.webTitle = webTitle;
    }
}
