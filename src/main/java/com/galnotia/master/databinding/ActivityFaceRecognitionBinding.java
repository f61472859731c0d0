/*
 * Abstract base binding for the face recognition layout. It holds final references to a camera
 * preview from the imported preview type, an ImageView and a TextView, assigned once in the
 * constructor, plus a bindable view model that the subclass supplies through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.authentication.FaceRecognitionViewModel;
import com.netease.nis.alivedetected.NISCameraPreview;

public abstract class ActivityFaceRecognitionBinding extends ViewDataBinding {
    @NonNull
    public final NISCameraPreview cameraPreview;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Bindable so change notifications can target it. It is written directly by the subclass.
     */
    @Bindable
    protected FaceRecognitionViewModel mViewModel;

    /**
     * Arguments are stored in the same-named fields, so the subclass must pass them in this order.
     */
    protected ActivityFaceRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NISCameraPreview cameraPreview
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable FaceRecognitionViewModel viewModel);
}
