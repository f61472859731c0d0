/*
 * Binds the add-work-type layout and wires two of its views to the view model. The constructor
 * maps views into a 10-slot array and creates two PositionClickListener objects numbered 1 and 2.
 * Their clicks come back to onItemClick here, which picks the view-model method. executeBindings
 * attaches the listeners only when the full-invalidate bit 0x4 is set. The dirty bits, guarded by
 * this object's lock, also record a new view model (0x2) and a title change (0x1).
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddWorkTypeBindingImpl extends ActivityAddWorkTypeBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title include sits in the root and takes slot 3, after slots 1 and 2 that hold the
        // two clickable views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {3},
            new int[] {2131427594});
        // View ids fill slots 4 to 9. With the root, the two clickable views and the include, that
        // is 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231576, 4);
        sViewsWithIds.put(2131231060, 5);
        sViewsWithIds.put(2131231419, 6);
        sViewsWithIds.put(2131231575, 7);
        sViewsWithIds.put(2131231051, 8);
        sViewsWithIds.put(2131231760, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAddWorkTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddWorkTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title binding; the arguments follow the parent's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[3]
            , (com.galnotia.master.widget.CustomRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // These two views were found through their layout tags, which are cleared once they are
        // mapped.
        this.addWorkTypeBottomButton.setTag(null);
        this.addWorkTypeEmpty.setTag(null);
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 1);
        // The positions 1 and 2 given here are the cases onItemClick switches on.
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 2);
        // Sets bit 0x4, so the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks, so each full invalidate reattaches
                // the listeners.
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
        // A pending title rebind also counts as pending here.
        if (titleCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the view-model variable's id returns false.
        if (3 == variableId) {
            setViewModel((com.galnotia.master.me.worktype.AddWorkTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.worktype.AddWorkTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 records the new view model. executeBindings does not need it, because the listeners
        // read mViewModel at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property changed, using the same id that
        // setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner.
        titleCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingComponent((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingComponent(com.galnotia.master.databinding.TitleCommonBinding BindingComponent, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports true.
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
        // Flags are copied and cleared under the lock, and the work uses the copy, so a change
        // made during the pass marks the binding dirty again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so both listeners are attached. A later
        // setViewModel leaves only 0x2, which skips this block, and the listeners already set stay
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback3 reports position 2 and mCallback2 reports position 1.
            this.addWorkTypeBottomButton.setOnClickListener(mCallback3);
            this.addWorkTypeEmpty.setOnClickListener(mCallback2);
        }
        executeBindingsOn(titleCommon);
    }
    @Override
    public final void onItemClick(int positionInRv, View view) {
        // localize variables for thread safety
        com.galnotia.master.me.worktype.AddWorkTypeViewModel viewModel = mViewModel;
        // Example: tapping addWorkTypeEmpty sends 1 and calls openAuthentication, and the bottom
        // button sends 2 and calls doNothing. With no view model set, a tap does nothing.
        switch(positionInRv) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doNothing();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAuthentication();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
