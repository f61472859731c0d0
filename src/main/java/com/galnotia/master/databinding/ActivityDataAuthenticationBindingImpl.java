/*
 * Concrete binding for the data authentication layout. mapBindings fills a 23-slot array, with
 * slot 0 the root LinearLayout and slots 1 to 22 taken from sViewsWithIds, and the private
 * constructor casts each slot into the superclass field it belongs to. There are no includes and
 * no observed fields, so onFieldChange always returns false and executeBindings only clears the
 * dirty mask. The view model setter stores the reference without requesting a rebind.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityDataAuthenticationBindingImpl extends ActivityDataAuthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings fills slots only from the root and the id
        // map below.
        sIncludes = null;
        // Slots are numbered in map order, not field order. For example, R.id.c goes to slot 12,
        // and the constructor passes bindings[12] as the second argument, which becomes field c.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.h, 2);
        sViewsWithIds.put(R.id.j, 3);
        sViewsWithIds.put(R.id.i, 4);
        sViewsWithIds.put(R.id.e, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.f, 7);
        sViewsWithIds.put(R.id.l, 8);
        sViewsWithIds.put(R.id.s, 9);
        sViewsWithIds.put(R.id.q, 10);
        sViewsWithIds.put(R.id.d, 11);
        sViewsWithIds.put(R.id.c, 12);
        sViewsWithIds.put(R.id.n, 13);
        sViewsWithIds.put(R.id.u, 14);
        sViewsWithIds.put(R.id.y, 15);
        sViewsWithIds.put(R.id.r, 16);
        sViewsWithIds.put(R.id.t, 17);
        sViewsWithIds.put(R.id.m, 18);
        sViewsWithIds.put(R.id.o, 19);
        sViewsWithIds.put(R.id.x, 20);
        sViewsWithIds.put(R.id.w, 21);
        sViewsWithIds.put(R.id.v, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDataAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are needed: the root in slot 0 plus 22 mapped ids in slots 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDataAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Every cast index must match the slot
        // assigned in the static map, or a view lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 replaces any earlier value. A nonzero mask is what
                // hasPendingBindings reports.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the mask alone decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false and nothing changes.
        if (13 == variableId) {
            setViewModel((com.galnotia.master.authentication.DataAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.authentication.DataAuthenticationViewModel ViewModel) {
        // The model is only stored: no flag is set and no rebind is requested, so views do not
        // refresh from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever observed here, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no expression writes into a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
