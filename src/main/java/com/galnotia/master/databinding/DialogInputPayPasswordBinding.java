/*
 * Exposes a close image, two text views, a PasswordFiledView and a plain EditText from a dialog
 * layout. A subclass sets each of them once as a non-null public field.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.widget.paydialog.PasswordFiledView;

public abstract class DialogInputPayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final PasswordFiledView passwordField;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView secondText;

    /**
     * Parameters come in alphabetical field order: closeImage, firstText, passwordField,
     * passwordInput, secondText. A subclass passing slots in layout order would put the wrong
     * TextView into firstText and secondText, with no compile error.
     */
    protected DialogInputPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , TextView firstText
        , PasswordFiledView passwordField
        , EditText passwordInput
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.firstText = firstText;
        this.passwordField = passwordField;
        this.passwordInput = passwordInput;
        this.secondText = secondText;
    }
}
