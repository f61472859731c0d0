/*
 * Binds the FeeStandardsDetailsViewModel layout. mapBindings fills an 18-slot array: slot 0 is the
 * root ScrollView, and slots 1 to 17 hold the views listed in sViewsWithIds. The private
 * constructor casts each slot into the matching base-class field. Variable id 17 is the only one
 * setVariable accepts, and the model is only stored. executeBindings writes nothing to the views
 * and only clears the dirty flags.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class FragmentLoadUnloadFeeStandardsDetailsBindingImpl extends FragmentLoadUnloadFeeStandardsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id gets its own slot. For example, R.id.a maps to slot 2, which the
        // constructor casts to the ViewPager field a, and R.id.m maps to slot 1, cast to the
        // TextView m.
        sViewsWithIds.put(R.id.m, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.h, 3);
        sViewsWithIds.put(R.id.d, 4);
        sViewsWithIds.put(R.id.s, 5);
        sViewsWithIds.put(R.id.o, 6);
        sViewsWithIds.put(R.id.q, 7);
        sViewsWithIds.put(R.id.f, 8);
        sViewsWithIds.put(R.id.r, 9);
        sViewsWithIds.put(R.id.n, 10);
        sViewsWithIds.put(R.id.p, 11);
        sViewsWithIds.put(R.id.e, 12);
        sViewsWithIds.put(R.id.j, 13);
        sViewsWithIds.put(R.id.c, 14);
        sViewsWithIds.put(R.id.i, 15);
        sViewsWithIds.put(R.id.g, 16);
        sViewsWithIds.put(R.id.l, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentLoadUnloadFeeStandardsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: one slot for the root plus seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoadUnloadFeeStandardsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here; executeBindings does not test which bits are set
                // and simply clears them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (17 == variableId) {
            setViewModel((com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, so the views do not
     * react to this call.
     */
    public void setViewModel(@Nullable com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the same flags
            // under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
