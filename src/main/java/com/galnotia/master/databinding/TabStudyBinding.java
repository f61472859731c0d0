/*
 * Holds the parts of a study tab: its root LinearLayout as container, an icon image and a label
 * text. TabStudyBindingImpl resolves the three views and passes them here once; the fields are
 * final and never reassigned.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabStudyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected TabStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
