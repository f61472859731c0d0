/*
 * Builds the home-screen binding and routes four clicks to HomeViewModel. mapBindings fills a
 * seventeen-slot array: slots 1–4 hold views that carry click bindings, slots 5–16 come from the
 * id table, and slot 0 is the root ScrollView. The constructor creates four PositionClickListener
 * objects, each given this binding as callback and a number that onItemClick switches on, then
 * calls invalidateAll. The first executeBindings attaches the listeners, and onItemClick
 * dispatches to the current view model.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.galnotia.master.click.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without click bindings are listed. The four clickable ones take slots 1–4, so
        // ids here start at 5, and the top slot, 16, sets the array size to 17.
        sViewsWithIds.put(R.id.city_text, 5);
        sViewsWithIds.put(R.id.system_notice_list, 6);
        sViewsWithIds.put(R.id.status_layout, 7);
        sViewsWithIds.put(R.id.status_icon, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.status_hint, 10);
        sViewsWithIds.put(R.id.auth_icon, 11);
        sViewsWithIds.put(R.id.total_order_text, 12);
        sViewsWithIds.put(R.id.rating_text, 13);
        sViewsWithIds.put(R.id.finish_rate_text, 14);
        sViewsWithIds.put(R.id.import_notice_list, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: authLayout comes from slot 2 and statusSwitch
        // from slot 3, the clickable slots, while the rest come from the id table, for example
        // viewPager from slot 16.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galnotia.master.widget.StatusSwitchView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // The views in slots 1–4 were found by their tags, so those tags are cleared here along
        // with the root's; setRootTag then records this binding on the root.
        this.authLayout.setTag(null);
        this.statusSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galnotia.master.click.PositionClickListener(this, 1);
        // These listeners, like mCallback1 above, take this binding as callback and the numbers
        // 1–4 that match onItemClick's cases. They are created before invalidateAll so the first
        // executeBindings has them to attach.
        mCallback2 = new com.galnotia.master.click.PositionClickListener(this, 2);
        mCallback3 = new com.galnotia.master.click.PositionClickListener(this, 3);
        mCallback4 = new com.galnotia.master.click.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the all-invalid flag here, with bit 0x1 belonging to the view-model
                // variable; executeBindings tests exactly this bit to attach the click listeners.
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
        // Id 20 routes to setViewModel and returns true; any other id returns false. A wrong-typed
        // object under id 20 fails the cast with ClassCastException.
        if (20 == variableId) {
            setViewModel((com.galnotia.master.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.home.HomeViewModel ViewModel) {
        // Stores the reference without a rebind. Clicks still reach the new model, because
        // onItemClick reads mViewModel at click time.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means flags set by invalidateAll on another
        // thread during binding are not lost; they remain for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. After invalidateAll, dirtyFlags is
        // 0x2, and 0x2 & 0x2 is nonzero, so all four are set; a pass with only bit 0x1 would skip
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.authLayout.setOnClickListener(mCallback2);
            this.statusSwitch.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    /**
     * Callback for the four listeners; positionInRv is the number each listener was built with, 1
     * to 4.
     */
    @Override
    public final void onItemClick(int positionInRv, View view) {
        // Reads the model once into a local, so the null check and the call use the same reference
        // even if setViewModel runs meanwhile.
        com.galnotia.master.home.HomeViewModel viewModel = mViewModel;
        switch(positionInRv) {
            // Number 1 belongs to the listener on mboundView1 and calls openMessageActivity; a
            // null model makes the click a no-op.
            case 1: {
                if (viewModel != null) {
                    viewModel.openMessageActivity();
                }
                break;
            }
            // Number 2 belongs to the listener on authLayout and calls openDataAuthentication.
            case 2: {
                if (viewModel != null) {
                    viewModel.openDataAuthentication();
                }
                break;
            }
            // Number 3 belongs to the listener on statusSwitch; the status change itself is left
            // to toggleMasterStatus in the model.
            case 3: {
                if (viewModel != null) {
                    viewModel.toggleMasterStatus();
                }
                break;
            }
            // Number 4 belongs to the listener on mboundView4. Numbers outside 1–4 match no case
            // and have no effect.
            case 4: {
                if (viewModel != null) {
                    viewModel.openMessageList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
