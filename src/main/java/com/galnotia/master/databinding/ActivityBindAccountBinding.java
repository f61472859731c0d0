/*
 * Abstract data-binding class for the bind-account layout. It holds the Alipay and WeChat
 * background images and status texts, two action buttons and the included title bar binding, which
 * uses the TitleCommonNotBg variant. It also holds the @Bindable view model. A generated subclass
 * maps the views and supplies setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.me.wallet.BindAccountViewModel;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAlipayBg;
    @NonNull
    public final ImageView ivWechatBg;
    @NonNull
    public final TitleCommonNotBgBinding titleCommon;
    @NonNull
    public final TextView tvAlipayBound;
    @NonNull
    public final TextView tvBindAlipay;
    @NonNull
    public final TextView tvBindWechat;
    @NonNull
    public final TextView tvWechatBound;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;

    @Bindable
    protected BindAccountViewModel mViewModel;

    /**
     * The nine views must arrive in parameter order, since each is stored straight into the
     * matching field; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAlipayBg
        , ImageView ivWechatBg
        , TitleCommonNotBgBinding titleCommon
        , TextView tvAlipayBound
        , TextView tvBindAlipay
        , TextView tvBindWechat
        , TextView tvWechatBound
        , TextView primaryButton
        , TextView secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlipayBg = ivAlipayBg;
        this.ivWechatBg = ivWechatBg;
        this.titleCommon = titleCommon;
        this.tvAlipayBound = tvAlipayBound;
        this.tvBindAlipay = tvBindAlipay;
        this.tvBindWechat = tvBindWechat;
        this.tvWechatBound = tvWechatBound;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The generated subclass implements this.
     */
    public abstract void setViewModel(@Nullable BindAccountViewModel viewModel);
}
