/*
 * Base binding for a layout tied to a FeeStandardsDetailsViewModel. It exposes seventeen views as
 * public final fields: one ViewPager, five LinearLayouts, four RecyclerViews and seven TextViews.
 * The constructor forwards component, root and local field count to ViewDataBinding, then assigns
 * each view argument to the field of the same name. setViewModel is left to the subclass, which
 * decides how the model is kept.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel;

public abstract class FragmentLoadUnloadFeeStandardsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager a;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final RecyclerView i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final RecyclerView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;

    /**
     * Protected so that the subclass's setViewModel can store the model here; it may be null,
     * since that setter accepts null.
     */
    @Bindable
    protected FeeStandardsDetailsViewModel mViewModel;

    /**
     * Arguments arrive in field-declaration order, not in slot order, so the subclass must cast
     * each slot into the right position before calling this.
     */
    protected FragmentLoadUnloadFeeStandardsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager a
        , LinearLayout c
        , LinearLayout d
        , LinearLayout e
        , LinearLayout f
        , LinearLayout g
        , RecyclerView h
        , RecyclerView i
        , RecyclerView j
        , RecyclerView l
        , TextView m
        , TextView n
        , TextView o
        , TextView p
        , TextView q
        , TextView r
        , TextView s
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public abstract void setViewModel(@Nullable FeeStandardsDetailsViewModel viewModel);
}
