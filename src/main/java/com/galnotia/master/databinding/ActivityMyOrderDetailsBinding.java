/*
 * Declares the base binding type for the order details layout: thirty-eight public, final,
 * non-null view references and a protected, bindable view model field. A subclass resolves the
 * views and passes each into the protected constructor, which stores them in order so callers can
 * reach the views directly from the binding. Setting the view model is left abstract for the
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.galnotia.master.me.myorder.MyOrderDetailsViewModel;

public abstract class ActivityMyOrderDetailsBinding extends ViewDataBinding {
    /**
     * The view fields hold 21 TextViews, 3 ImageViews, 5 LinearLayouts, 5 plain Views, a MapView
     * and 3 RecyclerViews. Each is assigned once in the constructor and never replaced.
     */
    @NonNull
    public final TextView A;
    @NonNull
    public final TextView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextView E;
    @NonNull
    public final TextView F;
    @NonNull
    public final TextView G;
    @NonNull
    public final TextView H;
    @NonNull
    public final TextView I;
    @NonNull
    public final TextView J;
    @NonNull
    public final TextView K;
    @NonNull
    public final TextView L;
    @NonNull
    public final TextView M;
    @NonNull
    public final TextView N;
    @NonNull
    public final TextView O;
    @NonNull
    public final TextView P;
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final View i;
    @NonNull
    public final View j;
    @NonNull
    public final View k;
    @NonNull
    public final View l;
    @NonNull
    public final View m;
    @NonNull
    public final LinearLayout o;
    @NonNull
    public final LinearLayout p;
    @NonNull
    public final LinearLayout q;
    @NonNull
    public final LinearLayout r;
    @NonNull
    public final MapView s;
    @NonNull
    public final RecyclerView t;
    @NonNull
    public final RecyclerView u;
    @NonNull
    public final RecyclerView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView z;

    @Bindable
    protected MyOrderDetailsViewModel mViewModel;

    /**
     * The parameter order is fixed, so a subclass must pass views in exactly this order. Many
     * parameters share a type, so swapping two TextViews would still compile but bind the wrong
     * view.
     */
    protected ActivityMyOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView A
        , TextView B
        , TextView C
        , TextView D
        , TextView E
        , TextView F
        , TextView G
        , TextView H
        , TextView I
        , TextView J
        , TextView K
        , TextView L
        , TextView M
        , TextView N
        , TextView O
        , TextView P
        , ImageView a
        , ImageView b
        , TextView c
        , ImageView d
        , LinearLayout g
        , View i
        , View j
        , View k
        , View l
        , View m
        , LinearLayout o
        , LinearLayout p
        , LinearLayout q
        , LinearLayout r
        , MapView s
        , RecyclerView t
        , RecyclerView u
        , RecyclerView v
        , TextView w
        , TextView x
        , TextView y
        , TextView z
    ) {
        // Forwards the observed-field count, which tells ViewDataBinding how many observed-field
        // slots to reserve. The details subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Abstract so the subclass decides whether a new model triggers a rebind; the details subclass
     * only stores it.
     */
    public abstract void setViewModel(@Nullable MyOrderDetailsViewModel viewModel);
}
