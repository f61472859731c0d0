/*
 * Declares the message-details binding: an included common title binding, content and name text
 * views, and a bindable MessageDetailsViewModel. All view fields are final and set once by the
 * subclass constructor, which also implements setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.message.MessageDetailsViewModel;

public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
    /**
     * Held as a binding rather than a view, so the subclass can pass invalidation and the
     * lifecycle owner on to it.
     */
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;

    @Bindable
    protected MessageDetailsViewModel mViewModel;

    protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , TextView contentText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.contentText = contentText;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable MessageDetailsViewModel viewModel);
}
