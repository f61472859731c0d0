/*
 * Concrete binding for the team layout that wires one click handler and forwards title work to an
 * included title_common binding. The constructor resolves a ten-slot view array, registers the
 * title binding as contained, and clears binding tags on the root and on the TextView in slot 1.
 * It then builds a PositionClickListener numbered 1 with this object as its callback. Dirty bits
 * in mDirtyFlags, guarded by this, drive executeBindings: the full-rebind bit 0x4 attaches the
 * listener, and every pass runs the title's bindings. onItemClick reads the current view model at
 * click time and calls createTeam for position 1.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityMyTeamBindingImpl extends ActivityMyTeamBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: root 0, a TextView found by binding tag at 1, the title include at 2, and the
        // seven id'd views at 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {2},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_layout, 3);
        sViewsWithIds.put(R.id.member_count_text, 4);
        sViewsWithIds.put(R.id.add_member_icon, 5);
        sViewsWithIds.put(R.id.more_icon, 6);
        sViewsWithIds.put(R.id.member_recycler_view, 7);
        sViewsWithIds.put(R.id.ignore_click_text, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMyTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, local field 0, is for the title binding, and onFieldChange
        // relies on that numbering.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The 1 passed here is the position that onItemClick switches on.
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is fine because a full rebind subsumes the
                // view-model and title bits.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 is the only one handled, and setViewModel announces the same id through
        // notifyPropertyChanged.
        if (31 == variableId) {
            setViewModel((com.galnotia.master.me.team.MyTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.team.MyTeamViewModel ViewModel) {
        // Marks bit 0x2, tells listeners property 31 changed, and requests a rebind. Example: from
        // clean flags, a call leaves mDirtyFlags at 0x2, so the next executeBindings skips the
        // listener step (0x2 & 0x4 is 0) and only runs the title's bindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included title binding so both use one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galnotia.master.databinding.TitleCommonBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. It never needs reattaching when the model
        // changes, because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the title's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Read once into a local so the null check and the call use the same model even if
        // setViewModel runs in between.
        com.galnotia.master.me.team.MyTeamViewModel viewModel = mViewModel;
        // Clicks before a model is set are dropped.
        if (viewModel == null) {
            return;
        }
        // Only position 1 is mapped; any other number does nothing.
        switch(positionInRv) {
            case 1:
                viewModel.createTeam();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
