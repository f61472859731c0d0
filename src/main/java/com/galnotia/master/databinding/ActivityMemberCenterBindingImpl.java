/*
 * Binds the member-centre layout and routes clicks on view a to the view model. Unlike the other
 * bindings here, setting the view model marks a dirty bit, notifies property 25 and asks for a
 * rebind. executeBindings snapshots and clears mDirtyFlags, then attaches mCallback1 to a only
 * when bit 0x2 is set, which invalidateAll provides. The callback is built in the constructor with
 * id 1, and onItemClick maps that id to toggleLoading on the current model.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten views found by id take slots 2 to 11; slot 1 is not listed, so view a is located by
        // its binding tag, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.l, 3);
        sViewsWithIds.put(R.id.m, 4);
        sViewsWithIds.put(R.id.i, 5);
        sViewsWithIds.put(R.id.e, 6);
        sViewsWithIds.put(R.id.f, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.j, 9);
        sViewsWithIds.put(R.id.h, 10);
        sViewsWithIds.put(R.id.max_reduce_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 12 covers the root at 0, view a at 1 and the ten id views at 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: e comes from 6, h from 10, i from 5, j from 9, l from 3
        // and m from 4, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag left on a once it has been mapped.
        this.a.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists before the first pass can attach
        // it.
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching the click listener;
                // without it, the first pass would skip a's listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((com.galnotia.master.me.member.MemberCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.member.MemberCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change, so hasPendingBindings reports work until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property listener that variable 25 changed, then the rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set after this point is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass that follows invalidateAll sets the listener; for example, after
        // setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so a's listener is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.a.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Reads the field once into a local, so the null check and the call use the same model.
        com.galnotia.master.me.member.MemberCenterViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Case 1 matches the id given to PositionClickListener in the constructor; any other id
        // does nothing.
        switch(positionInRv) {
            case 1:
                viewModel.toggleLoading();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
