/*
 * Builds the station picker's binding by scanning the inflated root once into a fifteen-slot
 * array: the root, the included title binding and thirteen views. A bit mask guarded by the
 * instance lock records pending work. invalidateAll and title changes set it, hasPendingBindings
 * reads it, and executeBindings clears it and then rebinds the included title layout. setViewModel
 * only stores the view model, and no view here is written from it.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityChoiceStationBindingImpl extends ActivityChoiceStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen slots: 0 is the root LinearLayout, 1 is the title_common binding, and
        // 2 to 14 are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root at index 0 holds one include, title_common, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        // Maps each layout id to its slot. For example, R.id.map_view lands at index 6, which the
        // private constructor casts to the AMap MapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_text, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.map_layout, 5);
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.no_permission_layout, 7);
        sViewsWithIds.put(R.id.permission_title, 8);
        sViewsWithIds.put(R.id.permission_content, 9);
        sViewsWithIds.put(R.id.open_settings_text, 10);
        sViewsWithIds.put(R.id.station_list_layout, 11);
        sViewsWithIds.put(R.id.station_recycler_view, 12);
        sViewsWithIds.put(R.id.empty_text, 13);
        sViewsWithIds.put(R.id.search_recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoiceStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array of fifteen entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChoiceStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the title binding as local field 0. Each cast must
        // match its slot from the static block, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.amap.api.maps.MapView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Makes the title binding a child of this one, so it is rebound from here.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then attaches this binding to the root
        // view so it can be retrieved from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets every flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4, the full-invalidate bit, replaces any bits
                // already set.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title too keeps both layouts in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask, including the all-ones initial value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title layout also counts, even when this mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts. Other ids return false, signalling that
        // nothing was set.
        if (8 == variableId) {
            setViewModel((com.galnotia.master.station.ChoiceStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.station.ChoiceStationViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title layout observes with this screen's lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the title binding registered through setContainedBinding.
            case 0 :
                return onChangeTitleBar((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galnotia.master.databinding.TitleCommonBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0x1 and reports a change. Any other field id returns false and
        // leaves the mask as it was.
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
            // Clearing happens before the title rebinds, so changes raised during the pass set new
            // bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
