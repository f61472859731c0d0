/*
 * Gives typed, non-null references to the four text views of the privacy-notice dialog so callers
 * need no findViewById; a concrete subclass supplies the views once through the constructor, and
 * the final fields never change afterwards.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDisagree;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
     * passes zero, and it must hand over the views in this parameter order.
     */
    protected DialogPrivacyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAgree
        , TextView tvDisagree
        , TextView tvPrivacyPolicy
        , TextView tvUserAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
