/*
 * Holds typed references to the views of the order details screen, plus the order details view
 * model. A concrete subclass extends it and supplies the view lookup and the rebind logic. Callers
 * read the public view fields directly and pass the model in through setViewModel.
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

import com.galnotia.master.order.OrderDetailsViewModel;

/**
 * Each view field is final and is set once by the constructor, so the references stay fixed for
 * the binding's whole life. A layout change that adds or removes a view must change this list, the
 * constructor and the subclass's index mapping together.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleLayout;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvTags;
    /**
     * Typed as a plain View rather than a layout class, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View llTips;
    @NonNull
    public final LinearLayout llHiddenInfo;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final RecyclerView rvAddress;
    @NonNull
    public final RecyclerView rvDemand;
    @NonNull
    public final LinearLayout llPictures;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final ImageView ivPriceDetailsArrow;
    @NonNull
    public final LinearLayout llPriceDetails;
    @NonNull
    public final RecyclerView rvPriceDetails;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvAccept;
    @NonNull
    public final TextView tvOrderTaken;

    @Bindable
    protected OrderDetailsViewModel mViewModel;

    /**
     * The argument order must match the order in which the subclass passes its mapped views. Two
     * TextViews swapped here would still compile but would bind the wrong widgets.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleLayout
        , TextView tvOrderType
        , TextView tvDistance
        , TextView tvCreateTime
        , TextView tvTags
        , View llTips
        , LinearLayout llHiddenInfo
        , TextView tvGender
        , TextView tvAge
        , RecyclerView rvAddress
        , RecyclerView rvDemand
        , LinearLayout llPictures
        , RecyclerView rvPicture
        , TextView tvOrderAmount
        , ImageView ivPriceDetailsArrow
        , LinearLayout llPriceDetails
        , RecyclerView rvPriceDetails
        , TextView tvRemark
        , TextView tvAccept
        , TextView tvOrderTaken
    ) {
        // The parent receives the root view and the number of local fields to observe before any
        // view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tvOrderType = tvOrderType;
        this.tvDistance = tvDistance;
        this.tvCreateTime = tvCreateTime;
        this.tvTags = tvTags;
        this.llTips = llTips;
        this.llHiddenInfo = llHiddenInfo;
        this.tvGender = tvGender;
        this.tvAge = tvAge;
        this.rvAddress = rvAddress;
        this.rvDemand = rvDemand;
        this.llPictures = llPictures;
        this.rvPicture = rvPicture;
        this.tvOrderAmount = tvOrderAmount;
        this.ivPriceDetailsArrow = ivPriceDetailsArrow;
        this.llPriceDetails = llPriceDetails;
        this.rvPriceDetails = rvPriceDetails;
        this.tvRemark = tvRemark;
        this.tvAccept = tvAccept;
        this.tvOrderTaken = tvOrderTaken;
    }

    /**
     * Left abstract so the subclass decides how a new model marks the binding dirty. A null model
     * is accepted.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
