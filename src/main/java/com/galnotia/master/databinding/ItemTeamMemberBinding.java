/*
 * Holds typed references to the five child views of a team-member row, one avatar image and four
 * text views, so callers reach them as fields instead of looking them up by id. Each field is
 * assigned once in the constructor and is final. ItemTeamMemberBindingImpl supplies the views from
 * its scan of the row.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTeamMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView currentUserView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView roleView;

    protected ItemTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , TextView currentUserView
        , TextView nameView
        , TextView phoneView
        , TextView roleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.currentUserView = currentUserView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.roleView = roleView;
    }
}
