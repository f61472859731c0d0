/*
 * Abstract base binding for the long-image layout. It holds an included title binding and an
 * ImageView, both assigned once in the constructor, plus a bindable view model that the subclass
 * supplies through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.web.LoadLongImageViewModel;

public abstract class ActivityLoadLongImageBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view.
     */
    @NonNull
    public final TitleCommonBinding titleBinding;
    @NonNull
    public final ImageView imageView;

    @Bindable
    protected LoadLongImageViewModel mViewModel;

    /**
     * Arguments are stored in the same-named fields, so the subclass's casts must follow this
     * order.
     */
    protected ActivityLoadLongImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBinding
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable LoadLongImageViewModel viewModel);
}
