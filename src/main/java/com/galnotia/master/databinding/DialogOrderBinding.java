/*
 * Exposes seventeen non-null views from a dialog layout: text views for order details, countdown
 * labels, a close image, and two LinearLayout groups. A subclass sets them once at construction.
 * Callers read the fields to fill text, toggle visibility or attach listeners, since nothing is
 * bound from data here.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayLabelTextView;
    @NonNull
    public final TextView dayUnitTextView;
    @NonNull
    public final TextView hourLabelTextView;
    @NonNull
    public final ImageView ibClose;
    /**
     * This LinearLayout and llSex are the only container views held; every other field besides
     * ibClose is a TextView.
     */
    @NonNull
    public final LinearLayout llCountdown;
    @NonNull
    public final LinearLayout llSex;
    @NonNull
    public final TextView minuteLabelTextView;
    @NonNull
    public final TextView secondLabelTextView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAgeRequirement;
    @NonNull
    public final TextView tvMarqueeService;
    @NonNull
    public final TextView tvOrderConfirm;
    @NonNull
    public final TextView tvRequirement;
    @NonNull
    public final TextView tvRobOver;
    @NonNull
    public final TextView tvSalary;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;

    /**
     * The seventeen parameters follow the alphabetical order of the field names, starting with
     * dayLabelTextView and ending with tvType. A subclass must pass views in exactly this order.
     * Most are TextView, so a misplaced argument compiles and fills the wrong field.
     */
    protected DialogOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dayLabelTextView
        , TextView dayUnitTextView
        , TextView hourLabelTextView
        , ImageView ibClose
        , LinearLayout llCountdown
        , LinearLayout llSex
        , TextView minuteLabelTextView
        , TextView secondLabelTextView
        , TextView tvAddress
        , TextView tvAgeRequirement
        , TextView tvMarqueeService
        , TextView tvOrderConfirm
        , TextView tvRequirement
        , TextView tvRobOver
        , TextView tvSalary
        , TextView tvTime
        , TextView tvType
    ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLabelTextView = dayLabelTextView;
        this.dayUnitTextView = dayUnitTextView;
        this.hourLabelTextView = hourLabelTextView;
        this.ibClose = ibClose;
        this.llCountdown = llCountdown;
        this.llSex = llSex;
        this.minuteLabelTextView = minuteLabelTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.tvAddress = tvAddress;
        this.tvAgeRequirement = tvAgeRequirement;
        this.tvMarqueeService = tvMarqueeService;
        this.tvOrderConfirm = tvOrderConfirm;
        this.tvRequirement = tvRequirement;
        this.tvRobOver = tvRobOver;
        this.tvSalary = tvSalary;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }
}
