/*
 * Abstract base binding for the data authentication layout. It keeps final references to 22 views
 * (nine image views and text views, five linear layouts and eight more text views) and a bindable
 * view model field. A subclass resolves the views from the inflated tree, hands each one to the
 * constructor once, and implements setViewModel to supply the model.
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

import com.galnotia.master.authentication.DataAuthenticationViewModel;

public abstract class ActivityDataAuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final ImageView j;
    @NonNull
    public final LinearLayout l;
    @NonNull
    public final LinearLayout m;
    @NonNull
    public final LinearLayout n;
    @NonNull
    public final LinearLayout o;
    @NonNull
    public final LinearLayout q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;

    /**
     * Marked bindable so change notifications can be raised for it. It is protected so the
     * subclass's setter can write it directly.
     */
    @Bindable
    protected DataAuthenticationViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. Each
     * view argument is stored in the field of the same name, so the subclass must pass its casts
     * in exactly this order.
     */
    protected ActivityDataAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView b
        , ImageView c
        , ImageView d
        , TextView e
        , TextView f
        , TextView g
        , ImageView h
        , ImageView i
        , ImageView j
        , LinearLayout l
        , LinearLayout m
        , LinearLayout n
        , LinearLayout o
        , LinearLayout q
        , TextView r
        , TextView s
        , TextView t
        , TextView u
        , TextView v
        , TextView w
        , TextView x
        , TextView y
    ) {
        // The base class is set up with the component and root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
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
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }

    /**
     * The subclass decides what storing the model does. Null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable DataAuthenticationViewModel viewModel);
}
