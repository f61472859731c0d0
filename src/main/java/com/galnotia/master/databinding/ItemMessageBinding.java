/*
 * Holds four TextViews of a message row (container, content, time and title) as public final
 * fields. Their constructor parameters are in alphabetical order rather than layout order, so a
 * subclass must pass each view in the position of its matching parameter.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView container;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * The 0-based order here is container, contentText, timeText, titleText, and this order is
     * what a subclass must follow when it passes the views.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView container
        , TextView contentText
        , TextView timeText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
