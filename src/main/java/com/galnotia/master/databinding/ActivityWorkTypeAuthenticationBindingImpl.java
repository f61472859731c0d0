/*
 * Binds the work type authentication layout and wires one click. A view without an id, held as
 * mboundView1, gets a listener that reports back through onItemClick, which calls the view model's
 * station picker. Views are resolved by mapBindings into a 12-slot array and cast into the
 * parent's fields, and the title bar is tracked as a child whose changes set bit 0x1.
 * invalidateAll sets 0x4, and executeBindings attaches the listener only when that bit is present,
 * then runs the title bar's pending bindings.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityWorkTypeAuthenticationBindingImpl extends ActivityWorkTypeAuthenticationBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: the root at 0, an unnamed linear layout at 1, the title bar include at 2, then
        // the nine views with ids at 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include lands in slot 2, because slot 1 is taken by the linear layout held as
        // mboundView1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {2},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_layout, 3);
        sViewsWithIds.put(R.id.permission_title, 4);
        sViewsWithIds.put(R.id.permission_content, 5);
        sViewsWithIds.put(R.id.work_type_name, 6);
        sViewsWithIds.put(R.id.work_type_recycler, 7);
        sViewsWithIds.put(R.id.photo_layout, 8);
        sViewsWithIds.put(R.id.photo_recycler, 9);
        sViewsWithIds.put(R.id.station_text, 10);
        sViewsWithIds.put(R.id.submit_button, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Built once in the constructor and reused; executeBindings sets it on mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWorkTypeAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWorkTypeAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no entry in sViewsWithIds, so it is reached only through its slot in the
        // array.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        // Runs after mCallback1 is built, so the first executeBindings attaches a non-null
        // listener to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests before attaching the click listener, so
                // every full invalidation attaches it again.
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
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 routes to setViewModel; other ids return false.
        if (60 == variableId) {
            setViewModel((com.galnotia.master.me.worktype.WorkTypeAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.worktype.WorkTypeAuthenticationViewModel ViewModel) {
        // Only stores the reference. onItemClick reads it at click time, so a model set after
        // binding is the one called.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleCommon((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied under the lock, so the test below works on a stable snapshot while new
            // changes keep setting mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x4, and 0x4 & 0x4 is non-zero, so the
        // listener is set. A title bar change alone gives 0x1, 0x1 & 0x4 is 0, and the listener is
        // left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        executeBindingsOn(titleCommon);
    }
    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Read once into a local, so the null check and the call see the same model.
        com.galnotia.master.me.worktype.WorkTypeAuthenticationViewModel viewModel = mViewModel;
        switch(positionInRv) {
            case 1: {
                // With no model set, the click does nothing.
                if (viewModel != null) {
                    viewModel.openStationPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
