/*
 * Binds a MeViewModel layout and turns taps on three views without ids into calls on the model.
 * mapBindings fills a 19-slot array. Slot 0 is the root ScrollView, slots 1 to 3 are a
 * LinearLayout and two TextViews kept privately, and slots 4 to 18 come from sViewsWithIds and go
 * to the base-class fields. The constructor builds one PositionClickListener per private view,
 * with ids 1, 2 and 3, then invalidates. The first executeBindings sees bit 0x2 and attaches the
 * listeners, and onItemClick dispatches on that id.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class FragmentMeBindingImpl extends FragmentMeBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 4 because 1 to 3 are taken by the three views without ids that this
        // binding keeps to itself.
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.d, 5);
        sViewsWithIds.put(R.id.t, 6);
        sViewsWithIds.put(R.id.a, 7);
        sViewsWithIds.put(R.id.u, 8);
        sViewsWithIds.put(R.id.s, 9);
        sViewsWithIds.put(R.id.b, 10);
        sViewsWithIds.put(R.id.r, 11);
        sViewsWithIds.put(R.id.n, 12);
        sViewsWithIds.put(R.id.m, 13);
        sViewsWithIds.put(R.id.q, 14);
        sViewsWithIds.put(R.id.l, 15);
        sViewsWithIds.put(R.id.i, 16);
        sViewsWithIds.put(R.id.j, 17);
        sViewsWithIds.put(R.id.h, 18);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * One listener per private view; the fields are nullable by annotation, but the constructor
     * assigns all three.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, three private views and fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        // The second argument matches a case in onItemClick; 2 is the case that calls
        // openMemberCenter.
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 2);
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 3);
        // Runs after the listeners are built, so the rebind it schedules finds them non-null when
        // it attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit executeBindings tests before attaching the click listeners.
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
        if (24 == variableId) {
            setViewModel((com.galnotia.master.me.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; no rebind is needed, because onItemClick reads mViewModel at the
     * moment of the tap.
     */
    public void setViewModel(@Nullable com.galnotia.master.me.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets the bits be tested outside it, while a
            // concurrent invalidateAll starts a fresh round.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and all three views get
        // their listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Copied to a local once, so each case checks and calls the same reference.
        com.galnotia.master.me.MeViewModel viewModel = mViewModel;
        // Ids 1, 2 and 3 go to openUserInfo, openMemberCenter and openMyOrder; any other id, or a
        // null model, does nothing.
        switch(positionInRv) {
            case 1: {
                if (viewModel != null) {
                    viewModel.openUserInfo();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.openMemberCenter();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.openMyOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
