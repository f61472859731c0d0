/*
 * Binds the work type status layout. mapBindings fills a 10-slot array, the parent receives the
 * casts in its own parameter order, and the included title bar, held as titleLayout, is tracked as
 * a child. invalidateAll sets bit 0x4 and a title bar change sets 0x1. executeBindings clears both
 * before running the title bar's pending bindings, and the view model setter only stores the
 * model.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityWorkTypeStatusBindingImpl extends ActivityWorkTypeStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the title bar at 1 and the eight views with ids at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_id_card, 3);
        sViewsWithIds.put(R.id.tv_outlets_name, 4);
        sViewsWithIds.put(R.id.tv_work_type, 5);
        sViewsWithIds.put(R.id.tv_employment_type, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.tv_warning, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWorkTypeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWorkTypeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters follow field name order, not slot order: for example, ivStatus
        // takes slot 8 and tvName slot 2. Keep each cast paired with its slot when the layout
        // changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Makes the title bar a child of this binding before the first invalidation.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4; the title bar's own state is reset by its
                // invalidateAll next.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while its title bar has work, even with its own flags at
        // 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is handled; any other id returns false without touching the model.
        if (61 == variableId) {
            setViewModel((com.galnotia.master.me.worktype.WorkTypeStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.worktype.WorkTypeStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed field, local id 0, matching the count of 1 passed to the
                // parent constructor.
                return onChangeTitleLayout((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galnotia.master.databinding.TitleCommonBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records the title bar change, separate from the 0x4 set by
                    // invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout reads the flags, so clearing them and running the title bar
            // is the whole rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
