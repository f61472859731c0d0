/*
 * Binds the wallet details layout. Views are resolved into one array and cast into the parent's
 * fields, and two included bindings, the title bar and the empty-state layout, are tracked as
 * children. Each child has its own dirty bit, 0x1 for the title bar and 0x2 for the empty-state
 * layout, while invalidateAll sets 0x8. hasPendingBindings and executeBindings handle this binding
 * first, then both children in the same order. The view model setter only stores the reference.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityWalletDetailsBindingImpl extends ActivityWalletDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 7 matches mapBindings below: slot 0 is the root, 1 and 2 the includes, 3 to 6 the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included under the view in slot 0 and land in slots 1 and 2, in the
        // order their names are listed.
        sIncludes.setIncludes(0, 
            new String[] {"title_common", "layout_no_data"},
            new int[] {1, 2},
            new int[] {R.layout.title_common, R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.list_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.status_text, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityWalletDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the title bar and id 1 the empty-state layout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.galnotia.master.databinding.LayoutNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            );
        // Both includes become children of this binding, and each needs its own call.
        setContainedBinding(this.titleCommon);
        setContainedBinding(this.noDataLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x8 alone, above both child bits 0x1 and 0x2, since both children are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x8L;
        }
        titleCommon.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding nor the title bar is pending; the first true ends
        // the check.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 stores the model. Any other id leaves the field unchanged and returns false.
        if (58 == variableId) {
            setViewModel((com.galnotia.master.me.wallet.WalletDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.wallet.WalletDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleCommon.setLifecycleOwner(lifecycleOwner);
        // Every included binding receives the owner; an include added to the layout would need its
        // own line here.
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleCommon((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
            // Local id 1 is the empty-state layout, the second field in the constructor's count of
            // 2.
            case 1 :
                return onChangeNoDataLayout((com.galnotia.master.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleCommon(com.galnotia.master.databinding.TitleCommonBinding TitleCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.galnotia.master.databinding.LayoutNoDataBinding NoDataLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit differs from the title bar's 0x1, so the two changes stay
                    // distinguishable: both together give 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view of this layout reads the flags, so they are just reset before the children
            // rebind, title bar first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleCommon);
        executeBindingsOn(noDataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
