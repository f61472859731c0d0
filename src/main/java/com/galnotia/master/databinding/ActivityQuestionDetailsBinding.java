/*
 * Holds typed references to the question details screen: the included title binding, two TextViews
 * and two ImageViews. It also holds the @Bindable question details view model, which a subclass
 * supplies through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.me.customerservice.QuestionDetailsViewModel;

public abstract class ActivityQuestionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleBinding;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;

    @Bindable
    protected QuestionDetailsViewModel mViewModel;

    /**
     * The parent stores the root and local field count first. Each reference is then set once and
     * stays final.
     */
    protected ActivityQuestionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleBinding
        , TextView answerText
        , TextView questionText
        , ImageView backImage
        , ImageView shareImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.answerText = answerText;
        this.questionText = questionText;
        this.backImage = backImage;
        this.shareImage = shareImage;
    }

    /**
     * A null model is accepted. How it triggers a rebind is left to the subclass.
     */
    public abstract void setViewModel(@Nullable QuestionDetailsViewModel viewModel);
}
