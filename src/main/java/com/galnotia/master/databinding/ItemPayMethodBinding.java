/*
 * Holds the four views of a payment method row as public final fields: a left and a right
 * ImageView, and a subtitle and a title TextView. The concrete subclass resolves them from the
 * inflated layout and passes them in parameter order.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPayMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are in alphabetical order (leftIcon, rightIcon, subtitleText, titleText), and a
     * subclass must pass each view in the matching position.
     */
    protected ItemPayMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView subtitleText
        , TextView titleText
    ) {
        // The parent stores the root and the 0-or-more observed field count before the four views
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
