/*
 * Declares the member-centre binding: two image views, two RecyclerViews and seven text views
 * taken from the layout, plus a bindable MemberCenterViewModel. The views are final and set once
 * in the constructor, in parameter order. Subclasses must implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.me.member.MemberCenterViewModel;

public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final RecyclerView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView maxReduceText;

    /**
     * The subclass's click handler reads this; while it is null, clicks do nothing.
     */
    @Bindable
    protected MemberCenterViewModel mViewModel;

    /**
     * Eleven views arrive in declaration order; the subclass picks each one from its mapped array
     * slot, and those slots do not follow this order.
     */
    protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView a
        , ImageView d
        , TextView e
        , RecyclerView f
        , RecyclerView g
        , TextView h
        , TextView i
        , TextView j
        , TextView l
        , TextView m
        , TextView maxReduceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.maxReduceText = maxReduceText;
    }

    public abstract void setViewModel(@Nullable MemberCenterViewModel viewModel);
}
