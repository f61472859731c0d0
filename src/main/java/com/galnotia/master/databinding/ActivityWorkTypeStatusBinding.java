/*
 * Holds typed handles for the work type status screen: the text views and status image that show a
 * person's work type record, and the included title bar. The include is named titleLayout here,
 * though it has the same TitleCommonBinding type, so code that reaches the title bar must use that
 * name. The constructor only stores the handles a subclass passes in, and setViewModel is
 * abstract.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.me.worktype.WorkTypeStatusViewModel;

public abstract class ActivityWorkTypeStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TitleCommonBinding titleLayout;
    @NonNull
    public final TextView tvEmploymentType;
    @NonNull
    public final TextView tvIdCard;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOutletsName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWarning;
    @NonNull
    public final TextView tvWorkType;

    @Bindable
    protected WorkTypeStatusViewModel mViewModel;

    protected ActivityWorkTypeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivStatus
        , TitleCommonBinding titleLayout
        , TextView tvEmploymentType
        , TextView tvIdCard
        , TextView tvName
        , TextView tvOutletsName
        , TextView tvStatus
        , TextView tvWarning
        , TextView tvWorkType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.titleLayout = titleLayout;
        this.tvEmploymentType = tvEmploymentType;
        this.tvIdCard = tvIdCard;
        this.tvName = tvName;
        this.tvOutletsName = tvOutletsName;
        this.tvStatus = tvStatus;
        this.tvWarning = tvWarning;
        this.tvWorkType = tvWorkType;
    }

    public abstract void setViewModel(@Nullable WorkTypeStatusViewModel viewModel);
}
