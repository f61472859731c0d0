/*
 * Binds the user-info layout by mapping the inflated tree into twelve slots. Slot 0 is the root
 * LinearLayout, slot 1 the included title_common binding, and slots 2 to 11 views found by id. The
 * typed views are passed to ActivityUserInfoBinding in field order, and e, the TitleCommonBinding,
 * becomes the only contained and observed child. Its changes set bit 0x1, invalidateAll sets 0x4,
 * and executeBindings clears the flags and runs only e's pending pass. The view model is accepted
 * under id 56 and stored but not read.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: ten id-keyed views plus the root and the title include, and the count must
        // match the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the ids' order in the layout rather than the field names, so R.id.d
        // takes slot 2 while R.id.a takes slot 9.
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.i, 3);
        sViewsWithIds.put(R.id.h, 4);
        sViewsWithIds.put(R.id.c, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.k, 7);
        sViewsWithIds.put(R.id.j, 8);
        sViewsWithIds.put(R.id.a, 9);
        sViewsWithIds.put(R.id.f, 10);
        sViewsWithIds.put(R.id.g, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are given in field order a to k, which makes the slot sequence 9, 6, 5, 2, 1,
        // 10, 11, 4, 3, 8, 7. For example, field a gets bindings[9] because R.id.a was put at 9.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Registers e, the TitleCommonBinding from slot 1, as contained by this binding.
        setContainedBinding(this.e);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // e is invalidated as well, so its next pass redraws fully.
        e.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in e counts even when this binding's own flags are zero.
        if (e.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 56 is accepted; any other id returns false and leaves the model unchanged.
        if (56 == variableId) {
            setViewModel((com.galnotia.master.me.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.UserInfoViewModel ViewModel) {
        // Stores the reference without raising a flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // e gets the same owner so its observers follow this binding's lifecycle.
        e.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is e, the only id reserved by the count of 1 in the constructor; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeE((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeE(com.galnotia.master.databinding.TitleCommonBinding E, int fieldId) {
        // fieldId 0 marks bit 0x1 and reports a change; any other id is ignored.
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
            // Zeroed under the lock before e runs, so a change arriving during e's pass sets a
            // fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(e);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
