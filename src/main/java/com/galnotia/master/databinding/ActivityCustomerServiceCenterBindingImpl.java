/*
 * Concrete binding for the customer service center layout. The public constructor has mapBindings
 * fill a 12-slot array from the inflated tree: slot 0 is the root, slot 1 is the included
 * title_common binding, and slots 2 to 11 come from sViewsWithIds. The private constructor then
 * passes those slots to the superclass. A long dirty mask, guarded by the object's lock, is set by
 * invalidateAll, added to by onChangeTitle and cleared by executeBindings. Invalidation, pending
 * checks, lifecycle owner and binding execution are all passed on to the nested title binding. The
 * view model setter only stores the reference, and executeBindings writes nothing from it into the
 * views.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityCustomerServiceCenterBindingImpl extends ActivityCustomerServiceCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 12 equals the total slot count. setIncludes(0, ...) says the root in slot 0
        // holds one include of layout title_common, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_common"},
            new int[] {1},
            new int[] {R.layout.title_common});
        // Each view id maps to its slot in the bindings array. Changing an index here also needs
        // the matching cast in the private constructor changed, or the wrong view is cast to the
        // wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lately_order_layout, 2);
        sViewsWithIds.put(R.id.order_type_text, 3);
        sViewsWithIds.put(R.id.order_price_text, 4);
        sViewsWithIds.put(R.id.order_create_time_text, 5);
        sViewsWithIds.put(R.id.order_desc_text, 6);
        sViewsWithIds.put(R.id.order_address_text, 7);
        sViewsWithIds.put(R.id.no_order_text, 8);
        sViewsWithIds.put(R.id.guess_question_list_view, 9);
        sViewsWithIds.put(R.id.common_question_list_view, 10);
        sViewsWithIds.put(R.id.contact_service_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerServiceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover every slot used: root 0, include 1 and ids 2 to 11. A smaller count
        // would leave indices out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observed field, which onFieldChange handles as local id 0, the
        // title binding. Arguments are cast in the superclass's field order, not in map order.
        super(bindingComponent, root, 1
            , (com.galnotia.master.databinding.TitleCommonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the title binding as contained in this one, so its rebinding runs through this
        // parent's pass.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping no longer needs it, then setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits with 0x4 rather than adding to them.
                // Any nonzero mask makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views are rebound in the same pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when only the title binding is dirty, even if this mask is zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable is not supported here.
        if (12 == variableId) {
            setViewModel((com.galnotia.master.me.customerservice.CustomerServiceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.customerservice.CustomerServiceCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title binding observes lifecycle-aware data with
        // the same owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding. Unknown ids return false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.galnotia.master.databinding.TitleCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.galnotia.master.databinding.TitleCommonBinding Title, int fieldId) {
        // Only field id 0 from the title marks this binding dirty, setting bit 0x1. Any other
        // field id is ignored and returns false.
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
            // The mask is cleared before the child runs, so changes that arrive during the pass
            // set fresh bits and are not lost.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings now, as part of this pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
