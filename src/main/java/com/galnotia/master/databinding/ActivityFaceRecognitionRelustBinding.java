/*
 * Abstract base binding for the face recognition result layout. It holds an ImageView and four
 * TextViews, named as title, message, confirm and dismiss views, which are assigned once in the
 * constructor, along with a bindable view model that the subclass sets.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.authentication.FaceRecognitionResultViewModel;

public abstract class ActivityFaceRecognitionRelustBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView dismissButton;

    /**
     * Bindable so change notifications can target it. The subclass's setter writes it directly.
     */
    @Bindable
    protected FaceRecognitionResultViewModel mViewModel;

    /**
     * Each argument becomes the field of the same name, so the subclass's casts must keep this
     * order.
     */
    protected ActivityFaceRecognitionRelustBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleView
        , TextView messageView
        , TextView confirmButton
        , TextView dismissButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
    }

    /**
     * The subclass implements this, and null is accepted.
     */
    public abstract void setViewModel(@Nullable FaceRecognitionResultViewModel viewModel);
}
