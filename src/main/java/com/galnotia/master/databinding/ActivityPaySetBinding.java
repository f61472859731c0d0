/*
 * Base for the payment settings binding. It keeps only the included title binding as a named view,
 * plus the @Bindable settings view model that the subclass's setViewModel stores. The parent
 * constructor receives the root and local field count first, and then the title reference is set
 * once.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.me.wallet.PaySetViewModel;

public abstract class ActivityPaySetBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding includeTitle;

    @Bindable
    protected PaySetViewModel mViewModel;

    protected ActivityPaySetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding includeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
    }

    public abstract void setViewModel(@Nullable PaySetViewModel viewModel);
}
