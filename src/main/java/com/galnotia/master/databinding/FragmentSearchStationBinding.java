/*
 * Holds a RecyclerView, an EditText and a TextView as final fields set once by the subclass
 * constructor. It also has a view model slot that the subclass fills through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.station.SearchStationViewModel;

public abstract class FragmentSearchStationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView textView;

    /**
     * Protected so the subclass setter can write it; nothing here reads it.
     */
    @Bindable
    protected SearchStationViewModel mViewModel;

    /**
     * The three views arrive already resolved from the layout, so this constructor only stores
     * them.
     */
    protected FragmentSearchStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , EditText searchInput
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.textView = textView;
    }

    /**
     * Nullable, so null clears the model.
     */
    public abstract void setViewModel(@Nullable SearchStationViewModel viewModel);
}
