/*
 * Binds the message layout: a root LinearLayout holding the included title_common_not_bg layout, a
 * TabLayout and a ViewPager2. It binds no expressions of its own, so its work is keeping the
 * included binding in step. Invalidation, pending checks, the lifecycle owner and each pass are
 * passed on to titleCommonNotBg, and a field-0 change in that child sets bit 0x1 here. The view
 * model is stored without scheduling a pass.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, included title 1, tab layout 2 and view pager 3; the same count is
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include belongs to the root at slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common_not_bg"},
            new int[] {1},
            new int[] {R.layout.title_common_not_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the four-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is tracked for the included title binding.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonNotBgBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Ties the child binding to this one, so its rebinds are driven from this binding.
        setContainedBinding(this.titleCommonNotBg);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the initial all-ones value, 0x4 is set only here; any nonzero flag
                // means a pass is pending.
                mDirtyFlags = 0x4L;
        }
        // The child gets its own full invalidation, so its views are refreshed in the same pass.
        titleCommonNotBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending here, even when this binding's flags are 0.
        if (titleCommonNotBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setViewModel((com.galnotia.master.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.message.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so LiveData used by the included layout is observed on the same
        // lifecycle.
        titleCommonNotBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the title binding, is observed; other slots report no change.
                return onChangeTitleCommonNotBg((com.galnotia.master.databinding.TitleCommonNotBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleCommonNotBg(com.galnotia.master.databinding.TitleCommonNotBgBinding TitleCommonNotBg, int fieldId) {
        // Field 0 marks this binding dirty with bit 0x1 and returns true; other field ids return
        // false and leave the flags alone.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after the parent's flags are cleared, so one call
        // binds both.
        executeBindingsOn(titleCommonNotBg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
