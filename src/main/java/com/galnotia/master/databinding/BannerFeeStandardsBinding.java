/*
 * Base type for a layout with no handled views, variables or includes; the constructor just
 * forwards its arguments.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerFeeStandardsBinding extends ViewDataBinding {

    protected BannerFeeStandardsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
