/*
 * Holds four TextViews of a station choice item in public final fields, assigned once by the
 * protected constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChoiceStationBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Parameter order is alphabetical, so fourthText is second. Passing views first to fourth in
     * sequence would store the second view in fourthText, the third in secondText and the fourth
     * in thirdText.
     */
    protected ItemChoiceStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView fourthText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
