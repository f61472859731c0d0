/*
 * Binds the add-team-member layout: it finds the layout's views once, fills a slot array, and
 * hands the views to the parent binding. A long of dirty bits, guarded by this object's lock,
 * records what changed. invalidateAll and title changes set bits, executeBindings clears them, and
 * requestRebind schedules executeBindings. The only runtime work is the included title binding.
 * The view model is stored but not bound, because no expression here reads it.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddTeamMemberBindingImpl extends ActivityAddTeamMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title include sits inside the root at slot 0, and its own binding is stored in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {2131427594});
        // Maps each view id to its slot, filling slots 2 through 12. With the root and the
        // include, that makes the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230959, 2);
        sViewsWithIds.put(2131231739, 3);
        sViewsWithIds.put(2131231160, 4);
        sViewsWithIds.put(2131231457, 5);
        sViewsWithIds.put(2131231397, 6);
        sViewsWithIds.put(2131231147, 7);
        sViewsWithIds.put(2131231589, 8);
        sViewsWithIds.put(2131231760, 9);
        sViewsWithIds.put(2131231192, 10);
        sViewsWithIds.put(2131231070, 11);
        sViewsWithIds.put(2131231674, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used by the title binding. The casts follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the title binding as a child, so its changes reach onFieldChange and its
        // pending work runs from executeBindings.
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that was used to locate this view now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; onChangeBindingComponent adds 0x1 when the title
                // binding changes.
                mDirtyFlags = 0x4L;
        }
        titleCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (2 == variableId) {
            setViewModel((com.galnotia.master.me.team.AddTeamMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.team.AddTeamMemberViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        titleCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingComponent((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingComponent(com.galnotia.master.databinding.TitleCommonBinding BindingComponent, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports true; every other id changes nothing.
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
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a pass only runs the title binding's pending bindings.
        executeBindingsOn(titleCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
