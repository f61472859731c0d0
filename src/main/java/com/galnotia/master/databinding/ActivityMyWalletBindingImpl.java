/*
 * Concrete binding for the wallet layout that routes four clickable TextViews to view model
 * actions and delegates title work to an included title_common binding. The constructor resolves a
 * ten-slot view array, registers the title binding as contained, and clears binding tags on the
 * bound views. It then builds four PositionClickListeners numbered 1 to 4, with this object as
 * callback. A full rebind (bit 0x4 in mDirtyFlags) attaches the listeners, and every pass also
 * runs the title's bindings. onItemClick reads the current model at click time and dispatches on
 * the number to one of four model methods.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: root 0, views found by binding tag at 1 to 4 (bindButton is slot 3), the
        // title include at 5, and the four id'd views at 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {5},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_eye, 6);
        sViewsWithIds.put(R.id.balance_container, 7);
        sViewsWithIds.put(R.id.balance_amount, 8);
        sViewsWithIds.put(R.id.freeze_amount, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes bindButton even though the id'd views start at 6. Slots 1, 2 and 4 stay
        // private here because the base class has no fields for them.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.titleCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // bindButton is a base-class field, so its tag is cleared here rather than next to its
        // assignment.
        this.bindButton.setTag(null);
        setRootTag(root);
        // Each number is the case onItemClick matches. executeBindings pairs 1 with slot 1's view,
        // 2 with slot 2's, 3 with bindButton and 4 with slot 4's.
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 2);
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 3);
        mCallback4 = new com.galnotia.master.click.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning clears any pending 0x1 or 0x2 bit, which a full rebind covers.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted, matching the property id setViewModel announces.
        if (32 == variableId) {
            setViewModel((com.galnotia.master.me.wallet.MyWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.wallet.MyWalletViewModel ViewModel) {
        // Example: from clean flags this leaves mDirtyFlags at 0x2. The next executeBindings then
        // skips the listener block (0x2 & 0x4 is 0), and the listeners still see the new model
        // because it is read at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title binding on the same lifecycle owner.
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
        // A title change with field id 0 sets 0x1 and returns true; other ids are not handled.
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
            // Snapshot and reset under the lock so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.bindButton.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        // Title bindings run on every pass.
        executeBindingsOn(titleCommon);
    }

    @Override
    public final void onItemClick(int positionInRv, View view) {
        com.galnotia.master.me.wallet.MyWalletViewModel viewModel = mViewModel;
        // With no model set, clicks are ignored.
        if (viewModel == null) {
            return;
        }
        // mCallback3, attached to bindButton, was built with 3, which selects openBindAccount.
        // Numbers outside 1 to 4 do nothing.
        switch(positionInRv) {
            case 1:
                viewModel.extractMoney();
                break;
            case 2:
                viewModel.openWalletDetails();
                break;
            case 3:
                viewModel.openBindAccount();
                break;
            case 4:
                viewModel.openPaySet();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
