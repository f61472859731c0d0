/*
 * Binds the payment settings layout, whose three unnamed TextViews each select a type on the view
 * model when tapped. The constructor maps five slots, nests the title, builds one listener per
 * TextView with ids 1 to 3 and invalidates. The first executeBindings attaches the listeners.
 * After that, onItemClick maps ids 1, 2 and 3 to selectType 0, 1 and 2. In mDirtyFlags, 0x1 marks
 * title changes, 0x2 a new model and 0x4 a full invalidate.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityPaySetBindingImpl extends ActivityPaySetBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five slots are 0 for the root, 1 to 3 for the TextViews and 4 for the title include.
        // No views have ids, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {4},
            new int[] {R.layout.title_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityPaySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes the title, which sits in slot 4 of the array.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[4]
            );
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 must match the cases in onItemClick. A fourth listener would need its own
        // case, or its clicks would do nothing.
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 2);
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit, which reattaches all
                // three listeners on the next pass.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other returns false, and a wrong object type fails at the
        // cast.
        if (40 == variableId) {
            setViewModel((com.galnotia.master.me.wallet.PaySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.wallet.PaySetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is set, so the listeners are not reattached. They were bound once and look
            // up the model at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.galnotia.master.databinding.TitleCommonBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 marks the title dirty.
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
            // Snapshot and clear happen under the lock, so bits raised while binding survive to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x4 after construction attach all three listeners. Flags of 0x2 after
        // setViewModel skip this block and only rebind the title.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The title is rebound on every pass.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Copied to a local so the null check and the call use the same model. A null model drops
        // the click.
        com.galnotia.master.me.wallet.PaySetViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // The position is one higher than the type: the listener with id 2 calls selectType(1). An
        // id outside 1 to 3 matches no case and is ignored.
        switch(positionInRv) {
            case 1:
                viewModel.selectType(0);
                break;
            case 2:
                viewModel.selectType(1);
                break;
            case 3:
                viewModel.selectType(2);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
