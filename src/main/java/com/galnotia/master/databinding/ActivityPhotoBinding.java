/*
 * Holds typed references to the photo screen's views (a FrameLayout, a ViewPager2, an ImageView
 * and two TextViews) plus the @Bindable photo view model. A subclass fills them once at
 * construction.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnotia.master.PhotoViewModel;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ViewPager2 photoPager;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView pageCountView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected PhotoViewModel mViewModel;

    /**
     * The parameter order matches slots 1 to 5 of the subclass's bindings array. Swapping the two
     * TextViews would compile but bind the wrong views.
     */
    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout photoContainer
        , ViewPager2 photoPager
        , ImageView photoImage
        , TextView pageCountView
        , TextView titleView
    ) {
        // The parent receives the root and the local field count before the view references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoContainer = photoContainer;
        this.photoPager = photoPager;
        this.photoImage = photoImage;
        this.pageCountView = pageCountView;
        this.titleView = titleView;
    }

    /**
     * A null model is accepted. Whether setting it schedules a rebind is up to the subclass.
     */
    public abstract void setViewModel(@Nullable PhotoViewModel viewModel);
}
