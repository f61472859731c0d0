/*
 * Generated binding for the bound-station layout. It maps eight view slots, passes them to
 * ActivityBindedStationBinding and tracks changes in a long of dirty bits. The layout has no
 * expressions of its own, so executeBindings only clears the bits and runs the included title bar
 * binding. That title binding is observed as local field 0 and follows this binding's invalidation
 * and lifecycle owner.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityBindedStationBindingImpl extends ActivityBindedStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight slots: 0 is the root, 1 the included title bar, and 2 to 7 the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 includes title_common_not_bg, and that binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common_not_bg"},
            new int[] {1},
            new int[] {R.layout.title_common_not_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.address_text, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.status_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindedStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindedStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the title binding. Each cast takes a slot by index; for example,
        // bindings[6] is header_layout and bindings[2] is the map view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.galnotia.master.databinding.TitleCommonNotBgBinding) bindings[1]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are replaced with 0x4, which is separate from the 0x1 a title change
                // sets. The title binding is then invalidated and a rebind requested.
                mDirtyFlags = 0x4L;
        }
        titleCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or the title binding has pending work. Because the
            // flags start as all ones, this is true before the first execute.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setViewModel; any other id returns false, telling the caller this binding
        // has no such variable.
        if (6 == variableId) {
            setViewModel((com.galnotia.master.station.BindedStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.station.BindedStationViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since no expression here reads the view model.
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
                return onChangeTitleCommon((com.galnotia.master.databinding.TitleCommonNotBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleCommon(com.galnotia.master.databinding.TitleCommonNotBgBinding TitleCommon, int fieldId) {
        // Field id 0 means any property of the title binding changed. It sets bit 0x1 and returns
        // true to ask for a rebind.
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
            // The bits are cleared under the lock before the title binding runs, so a change
            // arriving during execution sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
