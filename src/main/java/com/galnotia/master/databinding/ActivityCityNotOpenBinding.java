/*
 * Exposes the one TextView of the city-not-open screen and a slot for its CityNotOpenViewModel. A
 * concrete subclass fills both through the constructor and setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.station.CityNotOpenViewModel;

public abstract class ActivityCityNotOpenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOpenedCity;

    /**
     * Stays null until setViewModel runs. The annotation gives it a data binding property id.
     */
    @Bindable
    protected CityNotOpenViewModel mViewModel;

    protected ActivityCityNotOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvOpenedCity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOpenedCity = tvOpenedCity;
    }

    public abstract void setViewModel(@Nullable CityNotOpenViewModel viewModel);
}
