/*
 * Binds the order details layout: it looks up the views once, nests the shared title binding and
 * wires one clickable row to the view model. The constructor maps the views, registers the title
 * as an observed child, builds the click listener and then calls invalidateAll. The pending rebind
 * later runs executeBindings, which attaches the listener and rebinds the title. mDirtyFlags is
 * the shared state: 0x1 marks a title change, 0x2 a new view model and 0x4 a full invalidate.
 * Methods set these bits under a lock, and executeBindings reads and clears them.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 22 slots cover index 0 for the root, 1 for the unnamed row, 2 for the included title
        // and 3 to 21 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The title layout is included inside the root at index 0 and lands in slot 2 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {2},
            new int[] {R.layout.title_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_type, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(R.id.tv_tags, 6);
        sViewsWithIds.put(R.id.ll_tips, 7);
        sViewsWithIds.put(R.id.ll_hidden_info, 8);
        sViewsWithIds.put(R.id.tv_gender, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.rv_address, 11);
        sViewsWithIds.put(R.id.rv_demand, 12);
        sViewsWithIds.put(R.id.ll_pictures, 13);
        sViewsWithIds.put(R.id.rv_picture, 14);
        sViewsWithIds.put(R.id.tv_order_amount, 15);
        sViewsWithIds.put(R.id.iv_price_details_arrow, 16);
        sViewsWithIds.put(R.id.ll_price_details, 17);
        sViewsWithIds.put(R.id.rv_price_details, 18);
        sViewsWithIds.put(R.id.tv_remark, 19);
        sViewsWithIds.put(R.id.tv_accept, 20);
        sViewsWithIds.put(R.id.tv_order_taken, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array whose indexes the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the title binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Listener id 1 is the value that onItemClick switches on. The listener is built once here
        // and reused on every bind.
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        // Sets the 0x4 bit so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced. 0x4 already
                // covers everything this class binds.
                mDirtyFlags = 0x4L;
        }
        // The nested title is invalidated too, so its own bindings are refreshed along with this
        // one.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable. A
        // matching id with an object that is not an OrderDetailsViewModel throws
        // ClassCastException at the cast.
        if (37 == variableId) {
            setViewModel((com.galnotia.master.order.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.order.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x2, but executeBindings acts on 0x4, so a new model does not reattach the
            // listener. Clicks still reach the new model because onItemClick reads mViewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the title so its bindings use the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galnotia.master.databinding.TitleCommonBinding TitleLayout, int fieldId) {
        // Field id 0 is the only change that marks the title dirty. Other ids return false and
        // leave the flags alone.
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
            // Snapshot and clear happen under the lock, so bits set by another thread during the
            // rebind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the first pass attaches the listener.
        // A later setViewModel leaves only 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // The title is rebound on every pass, whatever bits were set.
        executeBindingsOn(titleLayout);
    }

    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Read into a local once so the null check and the call see the same model. With no model
        // set, the click is dropped.
        com.galnotia.master.order.OrderDetailsViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Only id 1 is handled. Any other position matches no case and does nothing.
        switch(positionInRv) {
            case 1:
                viewModel.toggleChecked();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
