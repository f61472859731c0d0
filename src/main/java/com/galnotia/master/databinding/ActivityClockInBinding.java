/*
 * Gives the clock-in screen typed access to its title bar, two photo groups, a permission notice
 * and a submit button. Each photo group has an image, a placeholder, a take-photo control, a
 * delete control and a retake control. The concrete subclass passes every view to the protected
 * constructor in declaration order, and the ClockInViewModel arrives later through setViewModel.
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

import com.galnotia.master.me.myorder.ClockInViewModel;

public abstract class ActivityClockInBinding extends ViewDataBinding {
    /**
     * The included title layout is held as its own binding, so its views are reached through it.
     */
    @NonNull
    public final TitleCommonBinding titleBar;
    /**
     * Work-photo group: an image, a placeholder text, take-photo and retake texts, and a delete
     * icon. The goods group below mirrors it one for one.
     */
    @NonNull
    public final ImageView workImage;
    @NonNull
    public final TextView workPlaceholder;
    @NonNull
    public final TextView workTakePhoto;
    @NonNull
    public final ImageView workDelete;
    @NonNull
    public final TextView workRetake;
    /**
     * Goods-photo group, with the same five view types in the same order as the work group.
     */
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsPlaceholder;
    @NonNull
    public final TextView goodsTakePhoto;
    @NonNull
    public final ImageView goodsDelete;
    @NonNull
    public final TextView goodsRetake;
    /**
     * Permission notice block, with its title and content texts in the next two fields.
     */
    @NonNull
    public final LinearLayout permissionLayout;
    @NonNull
    public final TextView permissionTitle;
    @NonNull
    public final TextView permissionContent;
    @NonNull
    public final TextView submit;

    /**
     * Null until setViewModel is called. The annotation gives the field a data binding property
     * id.
     */
    @Bindable
    protected ClockInViewModel mViewModel;

    /**
     * Parameters must arrive in the same order as the fields and as the subclass's slot indexes.
     * _localFieldCount goes straight to the base class.
     */
    protected ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBar
        , ImageView workImage
        , TextView workPlaceholder
        , TextView workTakePhoto
        , ImageView workDelete
        , TextView workRetake
        , ImageView goodsImage
        , TextView goodsPlaceholder
        , TextView goodsTakePhoto
        , ImageView goodsDelete
        , TextView goodsRetake
        , LinearLayout permissionLayout
        , TextView permissionTitle
        , TextView permissionContent
        , TextView submit
    ) {
        // Base setup runs first, and each final field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.workImage = workImage;
        this.workPlaceholder = workPlaceholder;
        this.workTakePhoto = workTakePhoto;
        this.workDelete = workDelete;
        this.workRetake = workRetake;
        this.goodsImage = goodsImage;
        this.goodsPlaceholder = goodsPlaceholder;
        this.goodsTakePhoto = goodsTakePhoto;
        this.goodsDelete = goodsDelete;
        this.goodsRetake = goodsRetake;
        this.permissionLayout = permissionLayout;
        this.permissionTitle = permissionTitle;
        this.permissionContent = permissionContent;
        this.submit = submit;
    }

    public abstract void setViewModel(@Nullable ClockInViewModel viewModel);
}
