/*
 * Holds typed handles for the web page layout, the included title bar binding and a web view, with
 * a slot for its view model. The constructor only stores what a subclass passes in, and
 * setViewModel is abstract.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.web.WebViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final WebView webView;

    @Bindable
    protected WebViewModel mViewModel;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
