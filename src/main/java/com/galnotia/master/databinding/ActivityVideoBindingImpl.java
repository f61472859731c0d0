/*
 * Binds the video screen layout. It resolves the views into one array and casts them into the
 * parent's fields, then keeps the included title bar binding in step as a child. Change tracking
 * runs through mDirtyFlags: invalidateAll and title bar changes set bits, hasPendingBindings
 * reports those bits together with the child's state, and executeBindings clears them before
 * running the title bar's own pending bindings. Setting the view model only stores it.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 4 matches the count passed to mapBindings: slot 0 is the root, 1 the included title
        // bar, 2 and 3 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title bar is included under the view in slot 0 and lands in bindings slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the parent's fields can be set, so mapBindings is
        // evaluated inline as an argument to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title bar binding, which onFieldChange handles as local id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
            );
        // Makes the title bar a child of this binding, so its rebinds are driven through this
        // parent.
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field is set, so the first rebind sees the complete structure.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier title bar bit 0x1 is dropped, since the child is
                // invalidated directly on the next line.
                mDirtyFlags = 0x4L;
        }
        titleCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x4 after invalidateAll or 0x1 after a title bar change, counts
            // as pending before the child is even asked.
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
        // Only id 57 is accepted. For any other id nothing is stored and false is returned, so the
        // caller knows the variable does not belong here.
        if (57 == variableId) {
            setViewModel((com.galnotia.master.web.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.web.VideoViewModel ViewModel) {
        // Only assigns the field; no flag is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes with the same owner as this binding.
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
                    // Field id 0 marks a change of the title bar. Other field ids are ignored and
                    // return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change arriving during the
            // child's rebind sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
