/*
 * Binds the bind-account layout and routes taps on its two buttons to the view model. Two
 * PositionClickListener objects carry positions 1 and 2 back to onItemClick, which picks the
 * view-model method. executeBindings attaches them only when the full-invalidate bit 0x4 is set.
 * The dirty bits, guarded by this object's lock, also record a new view model (0x2) and a change
 * in the included title binding (0x1).
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBindAccountBindingImpl extends ActivityBindAccountBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The no-background title include sits in the root at slot 3. Slots 1 and 2 hold the two
        // buttons, which are found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_common_not_bg"},
            new int[] {3},
            new int[] {2131427595});
        // Id-mapped views fill slots 4 to 9, which makes 10 slots with the root, the buttons and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231012, 4);
        sViewsWithIds.put(2131231582, 5);
        sViewsWithIds.put(2131231581, 6);
        sViewsWithIds.put(2131231013, 7);
        sViewsWithIds.put(2131231585, 8);
        sViewsWithIds.put(2131231584, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order; primaryButton comes from slot 1 and
        // secondaryButton from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.galnotia.master.databinding.TitleCommonNotBgBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both buttons were located through their layout tags, which are cleared once they are
        // mapped.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 2);
        // mCallback3 reports 1 and goes on primaryButton, while mCallback2 reports 2 and goes on
        // secondaryButton.
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 makes the next pass attach the button listeners.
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
        if (5 == variableId) {
            setViewModel((com.galnotia.master.me.wallet.BindAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.wallet.BindAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records the new view model. No bound value depends on it, because the listeners
            // read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using the same id that setVariable checks.
        notifyPropertyChanged(5);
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding.
                return onChangeBindingComponent((com.galnotia.master.databinding.TitleCommonNotBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingComponent(com.galnotia.master.databinding.TitleCommonNotBgBinding BindingComponent, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass marks
            // the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x4 and attaches both listeners. A later pass triggered by
        // setViewModel sees only 0x2 and leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        executeBindingsOn(titleCommon);
    }
    @Override
    public final void onItemClick(int positionInRv, View view) {
        // localize variables for thread safety
        com.galnotia.master.me.wallet.BindAccountViewModel viewModel = mViewModel;
        // Example: primaryButton sends 1, so unbindAlipay runs, and secondaryButton sends 2, so
        // unbindWechat runs. With a null view model, a tap does nothing.
        switch(positionInRv) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.unbindWechat();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.unbindAlipay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
