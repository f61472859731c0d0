/*
 * Declares eleven view fields for the user-info screen: five TextViews, one ImageView, three
 * LinearLayouts and one TitleCommonBinding, all named by single letters. It also holds a bindable
 * UserInfoViewModel reference. The constructor forwards the component, root and local field count
 * to ViewDataBinding, then stores each argument in the field of the same name. Subclasses
 * implement setViewModel to fill mViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.me.UserInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final TitleCommonBinding e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;

    /**
     * Protected so the implementing subclass can assign it in setViewModel.
     */
    @Bindable
    protected UserInfoViewModel mViewModel;

    /**
     * Parameters follow the field order from a to k, and the subclass must pass its array slots in
     * that same order.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView a
        , ImageView b
        , LinearLayout c
        , LinearLayout d
        , TitleCommonBinding e
        , LinearLayout f
        , TextView g
        , TextView h
        , TextView i
        , TextView j
        , TextView k
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
}
