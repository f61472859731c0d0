/*
 * Holds the views of a layout with a single RecyclerView, plus a StudyPlatformRulesViewModel
 * reference that a subclass stores through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.study.StudyPlatformRulesViewModel;

public abstract class FragmentStudyPaltformRulesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected StudyPlatformRulesViewModel mViewModel;

    /**
     * Subclasses pass in the RecyclerView they found in the inflated layout; the binding
     * component, root and local field count go straight to ViewDataBinding.
     */
    protected FragmentStudyPaltformRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable StudyPlatformRulesViewModel viewModel);
}
