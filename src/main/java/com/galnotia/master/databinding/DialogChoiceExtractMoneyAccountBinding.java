/*
 * Exposes three LinearLayout rows and a close text view from a dialog layout as non-null public
 * fields. A subclass sets them once at construction, and callers read them to attach behaviour.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChoiceExtractMoneyAccountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAccountLayout;
    @NonNull
    public final LinearLayout alipayLayout;
    @NonNull
    public final TextView closeIcon;
    @NonNull
    public final LinearLayout wechatLayout;

    /**
     * Arguments are taken in alphabetical field order: addAccountLayout, alipayLayout, closeIcon,
     * then wheChatLayout's field wechatLayout. Three of the four share the LinearLayout type, so a
     * swap would not be caught by the compiler.
     */
    protected DialogChoiceExtractMoneyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addAccountLayout
        , LinearLayout alipayLayout
        , TextView closeIcon
        , LinearLayout wechatLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAccountLayout = addAccountLayout;
        this.alipayLayout = alipayLayout;
        this.closeIcon = closeIcon;
        this.wechatLayout = wechatLayout;
    }
}
