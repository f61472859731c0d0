/*
 * Abstract data-binding class for the add-work-type layout. It keeps final references to the tip,
 * status and submit views, the empty-state layout, the recycler view and the included title bar
 * binding, plus the @Bindable view model. The generated implementation finds these views and hands
 * them to the constructor in declaration order.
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

import com.galnotia.master.me.worktype.AddWorkTypeViewModel;
import com.galnotia.master.widget.CustomRecyclerView;

public abstract class ActivityAddWorkTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tipImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout addWorkTypeBottomButton;
    @NonNull
    public final LinearLayout addWorkTypeEmpty;
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView submitText;

    @Bindable
    protected AddWorkTypeViewModel mViewModel;

    /**
     * The base constructor receives the component, the root and the count of observed local
     * fields. The nine views are then stored unchanged, so the argument order must match the
     * parameters.
     */
    protected ActivityAddWorkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tipImage
        , ImageView arrowImage
        , LinearLayout addWorkTypeBottomButton
        , LinearLayout addWorkTypeEmpty
        , TitleCommonBinding titleCommon
        , CustomRecyclerView recyclerView
        , TextView tipText
        , TextView statusText
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipImage = tipImage;
        this.arrowImage = arrowImage;
        this.addWorkTypeBottomButton = addWorkTypeBottomButton;
        this.addWorkTypeEmpty = addWorkTypeEmpty;
        this.titleCommon = titleCommon;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
        this.statusText = statusText;
        this.submitText = submitText;
    }

    /**
     * Implemented by the generated subclass; it is where a view-model change would be turned into
     * a rebind.
     */
    public abstract void setViewModel(@Nullable AddWorkTypeViewModel viewModel);
}
