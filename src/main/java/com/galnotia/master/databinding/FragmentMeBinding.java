/*
 * Base binding for a layout tied to a MeViewModel. It exposes fifteen views as public final
 * fields: three ImageViews, three RecyclerViews and nine TextViews. The constructor hands
 * component, root and local field count to ViewDataBinding, then assigns each view argument to the
 * field of the same name. The abstract setViewModel leaves storing the model to the subclass.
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

import com.galnotia.master.me.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final RecyclerView i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView u;

    /**
     * The subclass reads this when a tap arrives, so it stays null until setViewModel is called,
     * and taps before then do nothing.
     */
    @Bindable
    protected MeViewModel mViewModel;

    /**
     * Argument order follows field declaration, which differs from the slot numbers the subclass
     * reads the views from.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView a
        , ImageView b
        , ImageView d
        , ImageView e
        , RecyclerView h
        , RecyclerView i
        , RecyclerView j
        , TextView l
        , TextView m
        , TextView n
        , TextView q
        , TextView r
        , TextView s
        , TextView t
        , TextView u
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    public abstract void setViewModel(@Nullable MeViewModel viewModel);
}
