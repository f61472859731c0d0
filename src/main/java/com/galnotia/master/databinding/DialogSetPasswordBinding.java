/*
 * Holds fifteen typed, non-null view handles for the set-password dialog: four EditText, three
 * ImageView, three LinearLayout and five TextView fields. A concrete subclass passes them once to
 * the constructor. After that, callers read the public final fields directly, and the fields
 * cannot be reassigned.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final EditText d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;

    /**
     * Parameters match the field declaration order. Two views of the same type passed in swapped
     * positions would still compile yet bind the wrong view, so the subclass's argument order must
     * track this list.
     */
    protected DialogSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText a
        , EditText b
        , EditText c
        , EditText d
        , ImageView e
        , ImageView f
        , ImageView g
        , LinearLayout h
        , LinearLayout i
        , LinearLayout j
        , TextView l
        , TextView m
        , TextView n
        , TextView o
        , TextView p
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
