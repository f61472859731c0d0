/*
 * Builds the fee-details binding from a ScrollView root. mapBindings fills a twelve-slot array
 * using the id table; slots 1–11 are cast into the parent's eleven fields in its parameter order,
 * and slot 0 is kept as the root. The view model enters through setViewModel, either directly or
 * via setVariable with id 17. No expressions are bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class FragmentChaCheFeeStandardsDetailsBindingImpl extends FragmentChaCheFeeStandardsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids take slots 1–11 after the root's slot 0, which gives the array size of 12
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_city, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rv_car_type, 3);
        sViewsWithIds.put(R.id.layout_spec_price, 4);
        sViewsWithIds.put(R.id.tv_hour_price, 5);
        sViewsWithIds.put(R.id.layout_ladder_count, 6);
        sViewsWithIds.put(R.id.tv_ladder_count, 7);
        sViewsWithIds.put(R.id.layout_ladder_price, 8);
        sViewsWithIds.put(R.id.tv_ladder_price, 9);
        sViewsWithIds.put(R.id.layout_more_price, 10);
        sViewsWithIds.put(R.id.tv_more_price, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentChaCheFeeStandardsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs within this(...) so the array is ready before super takes its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChaCheFeeStandardsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's order, not slot order: banner is slot 2, layoutLadderCount
        // slot 6, tvCity slot 1 and tvMorePrice slot 11.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the all-invalid bit when the one variable holds bit 0x1, and schedules
                // a rebind; hasPendingBindings is true until that rebind runs.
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
        // Only id 17 is accepted and sent to setViewModel; other ids return false. An object of
        // the wrong type under id 17 throws ClassCastException.
        if (17 == variableId) {
            setViewModel((com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.study.feestandards.FeeStandardsDetailsViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the model, so executing just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
