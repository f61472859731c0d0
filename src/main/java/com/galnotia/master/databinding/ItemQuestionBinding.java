/*
 * Gives direct access to the single question TextView of a row.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionBinding extends ViewDataBinding {
    @NonNull
    public final TextView questionText;

    /**
     * The one view is passed straight through; the count goes to ViewDataBinding.
     */
    protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView questionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionText = questionText;
    }
}
