/*
 * Exposes six action text views from a dialog layout as non-null fields, set once by a subclass
 * for callers to attach click handling or change visibility.
 */
package com.galnotia.master.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMyTeamMoreDoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDisbandTeam;
    @NonNull
    public final TextView tvExitTeam;
    @NonNull
    public final TextView tvManageLeader;
    @NonNull
    public final TextView tvRemoveLeader;
    @NonNull
    public final TextView tvRemoveMember;

    /**
     * All six parameters are TextView and in alphabetical order: tvCancel, tvDisbandTeam,
     * tvExitTeam, tvManageLeader, tvRemoveLeader, tvRemoveMember. Any swap compiles silently, so
     * callers must keep this exact order.
     */
    protected DialogMyTeamMoreDoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvDisbandTeam
        , TextView tvExitTeam
        , TextView tvManageLeader
        , TextView tvRemoveLeader
        , TextView tvRemoveMember
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvDisbandTeam = tvDisbandTeam;
        this.tvExitTeam = tvExitTeam;
        this.tvManageLeader = tvManageLeader;
        this.tvRemoveLeader = tvRemoveLeader;
        this.tvRemoveMember = tvRemoveMember;
    }
}
