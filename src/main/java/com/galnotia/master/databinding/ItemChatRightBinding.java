/*
 * Keeps five views of a right chat row in public final fields, two ImageViews and three TextViews,
 * all set once by the protected constructor.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    /**
     * Fields take the arguments by position; the two ImageViews come first, then the three
     * TextViews, as the declared types require.
     */
    protected ItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView a
        , ImageView b
        , TextView c
        , TextView d
        , TextView e
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
