/*
 * Exposes a row's fourth, second and third text views as public, non-null fields; there is no
 * first text field. The subclass resolves the views and passes them in.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeImportNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Arguments arrive in fourthText, secondText, thirdText order.
     */
    protected ItemHomeImportNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fourthText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
