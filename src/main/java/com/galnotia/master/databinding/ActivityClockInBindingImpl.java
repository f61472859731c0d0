/*
 * Builds the clock-in screen's binding by mapping the inflated root once into sixteen slots: the
 * root, the included title binding and fourteen views. An instance-locked bit mask tracks whether
 * a pass is due. invalidateAll and title changes set it, hasPendingBindings reads it, and
 * executeBindings clears it before refreshing the title layout. The view model is stored but
 * drives no view update here.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityClockInBindingImpl extends ActivityClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots: 0 is the root LinearLayout, 1 is the title_common binding, and
        // 2 to 15 are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The root at index 0 contains one include, title_common, whose binding is stored at slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        // Maps layout ids to slots. For example, R.id.submit lands at 15, the last index, which
        // the private constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_image, 2);
        sViewsWithIds.put(R.id.work_placeholder, 3);
        sViewsWithIds.put(R.id.work_take_photo, 4);
        sViewsWithIds.put(R.id.work_delete, 5);
        sViewsWithIds.put(R.id.work_retake, 6);
        sViewsWithIds.put(R.id.goods_image, 7);
        sViewsWithIds.put(R.id.goods_placeholder, 8);
        sViewsWithIds.put(R.id.goods_take_photo, 9);
        sViewsWithIds.put(R.id.goods_delete, 10);
        sViewsWithIds.put(R.id.goods_retake, 11);
        sViewsWithIds.put(R.id.permission_layout, 12);
        sViewsWithIds.put(R.id.permission_title, 13);
        sViewsWithIds.put(R.id.permission_content, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the view tree fills all sixteen slots. Views are not looked up again
        // after this.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 stands for the title binding at local field 0. Each cast must
        // agree with the static slot map, or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the title binding as a child, so this binding drives its rebinding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root layout. setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4, the full-invalidate bit, dropping any bits already
                // set.
                mDirtyFlags = 0x4L;
        }
        // The title layout is invalidated alongside, so it rebinds in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is pending. The all-ones start value counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title layout's pending work also counts when this mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. Any other id returns false, so the caller knows the variable was
        // not set.
        if (11 == variableId) {
            setViewModel((com.galnotia.master.me.myorder.ClockInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.myorder.ClockInViewModel ViewModel) {
        // Just stores the reference. No bit is set and no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title layout receives the same lifecycle owner, so its observers follow this
        // screen's lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title binding added with setContainedBinding.
            case 0 :
                return onChangeTitleBar((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galnotia.master.databinding.TitleCommonBinding TitleBar, int fieldId) {
        // Field id 0 ORs in bit 0x1 and returns true. Other ids leave the mask alone and return
        // false.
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
            // The mask is cleared before the child rebinds, so changes raised during the pass set
            // new bits and stay pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
