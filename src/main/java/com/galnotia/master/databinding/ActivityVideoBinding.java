/*
 * Holds typed handles for the video screen layout's views, including its title bar binding and its
 * player view, plus a slot for the screen's view model. The constructor only stores the handles a
 * subclass passes in. Storing the model is left to the subclass through the abstract setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.web.VideoViewModel;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final VideoView videoView;

    @Bindable
    protected VideoViewModel mViewModel;

    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , TitleCommonBinding titleCommon
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleCommon = titleCommon;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable VideoViewModel viewModel);
}
