/*
 * Concrete binding for the extract-money layout. mapBindings fills 9 slots: the root in 0, the
 * included title_common binding in 1 and seven views in 2 to 8 via sViewsWithIds. The private
 * constructor casts these slots into the superclass fields. A dirty mask guarded by the object's
 * lock is set by invalidateAll and onChangeTitleBar and cleared by executeBindings. Each of these
 * steps, plus pending checks and the lifecycle owner, is also passed to titleBar. The view model
 * setter only stores the reference.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityExtractMoneyBindingImpl extends ActivityExtractMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the total slot count. The root (slot 0) includes title_common once, and its binding
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        // Ids map to slots 2 to 8. The casts in the private constructor read exactly these
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_account_layout, 2);
        sViewsWithIds.put(R.id.platform_icon, 3);
        sViewsWithIds.put(R.id.platform_name, 4);
        sViewsWithIds.put(R.id.amount_input, 5);
        sViewsWithIds.put(R.id.balance_text, 6);
        sViewsWithIds.put(R.id.fill_all_text, 7);
        sViewsWithIds.put(R.id.submit_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExtractMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must match the highest slot plus one (8 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExtractMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field is reserved, which onFieldChange treats as id 0, the title
        // binding.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Makes titleBar's rebinding part of this binding's pass rather than a separate one.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared after mapping, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single bit 0x4, replacing earlier bits. Any nonzero mask counts as
                // pending.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so its views rebind in the same pass.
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
        // Work is pending if the title binding has work, even when this mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Other ids return false.
        if (14 == variableId) {
            setViewModel((com.galnotia.master.me.wallet.ExtractMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.wallet.ExtractMoneyViewModel ViewModel) {
        // Stores the model without requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is shared with the included title binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleBar. Any other id returns false and causes no rebind.
                return onChangeTitleBar((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galnotia.master.databinding.TitleCommonBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change. Other field ids are ignored.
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
            // Cleared before the child runs, so changes that arrive mid-pass set new bits.
            mDirtyFlags = 0;
        }
        // Runs titleBar's pending bindings now, as part of this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
