/*
 * Exposes three text views, an icon image and a RecyclerView list from a dialog layout. A subclass
 * sets each of them once as a non-null public field.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogChoiceMasterCompleteServiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final RecyclerView serviceList;
    @NonNull
    public final TextView thirdText;

    /**
     * Parameter order is alphabetical: firstText, iconImage, secondText, serviceList, thirdText.
     * Subclasses must match this order rather than slot numbers, or a TextView can end up in the
     * wrong field without any error.
     */
    protected DialogChoiceMasterCompleteServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , ImageView iconImage
        , TextView secondText
        , RecyclerView serviceList
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.secondText = secondText;
        this.serviceList = serviceList;
        this.thirdText = thirdText;
    }
}
