/*
 * Base for the order dialog binding. It holds no view references, only the @Bindable order dialog
 * view model that the subclass stores through setViewModel. The constructor passes the root and
 * the local field count straight to ViewDataBinding.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.OrderDialogViewModel;

public abstract class ActivityOrderDialogBinding extends ViewDataBinding {

    @Bindable
    protected OrderDialogViewModel mViewModel;

    protected ActivityOrderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderDialogViewModel viewModel);
}
