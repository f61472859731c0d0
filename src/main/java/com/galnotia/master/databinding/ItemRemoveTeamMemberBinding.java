/*
 * Holds the five views of a removable team-member row: avatar and check ImageViews, plus leader,
 * name and phone TextViews. The subclass supplies each view from its mapped slot. Callers set
 * content or the check state on these fields directly, because this binding declares no variables.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRemoveTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView leaderText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    /**
     * Parameters follow alphabetical field order, which differs from the slot order used by the
     * subclass.
     */
    protected ItemRemoveTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , ImageView checkView
        , TextView leaderText
        , TextView nameText
        , TextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.checkView = checkView;
        this.leaderText = leaderText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
}
