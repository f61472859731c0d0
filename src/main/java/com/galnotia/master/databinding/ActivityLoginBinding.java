/*
 * Declares the login screen's binding contract: five views from the layout held as final public
 * fields, plus a bindable LoginViewModel slot. Subclasses supply the views through the constructor
 * and implement setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView smsButton;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView oneClickButton;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the login implementation
     * passes 0.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText phoneInput
        , EditText codeInput
        , TextView smsButton
        , TextView loginButton
        , TextView oneClickButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.smsButton = smsButton;
        this.loginButton = loginButton;
        this.oneClickButton = oneClickButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
