/*
 * Concrete binding for the order details layout, rooted in a FrameLayout with thirty-eight more
 * views found by id and no included layouts. The public constructor has mapBindings walk the tree
 * into a 39-slot array. The private constructor casts each slot into the base class's view fields,
 * in the base's parameter order. No values are bound: the dirty-flag mask only records that a
 * rebind was requested, and executeBindings just clears it. The view model is accepted through
 * setVariable or setViewModel and kept without triggering any work.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class ActivityMyOrderDetailsBindingImpl extends ActivityMyOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so there are no included bindings and no contained-binding setup later.
        sIncludes = null;
        // Each layout id maps to one array slot from 1 to 38, and slot 0 is the root. Slot numbers
        // do not follow field order: R.id.A maps to slot 38, and bindings[38] is passed as the
        // first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.q, 3);
        sViewsWithIds.put(R.id.K, 4);
        sViewsWithIds.put(R.id.J, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.G, 7);
        sViewsWithIds.put(R.id.d, 8);
        sViewsWithIds.put(R.id.H, 9);
        sViewsWithIds.put(R.id.p, 10);
        sViewsWithIds.put(R.id.i, 11);
        sViewsWithIds.put(R.id.j, 12);
        sViewsWithIds.put(R.id.P, 13);
        sViewsWithIds.put(R.id.k, 14);
        sViewsWithIds.put(R.id.l, 15);
        sViewsWithIds.put(R.id.O, 16);
        sViewsWithIds.put(R.id.m, 17);
        sViewsWithIds.put(R.id.N, 18);
        sViewsWithIds.put(R.id.D, 19);
        sViewsWithIds.put(R.id.E, 20);
        sViewsWithIds.put(R.id.F, 21);
        sViewsWithIds.put(R.id.y, 22);
        sViewsWithIds.put(R.id.L, 23);
        sViewsWithIds.put(R.id.M, 24);
        sViewsWithIds.put(R.id.o, 25);
        sViewsWithIds.put(R.id.z, 26);
        sViewsWithIds.put(R.id.I, 27);
        sViewsWithIds.put(R.id.x, 28);
        sViewsWithIds.put(R.id.B, 29);
        sViewsWithIds.put(R.id.C, 30);
        sViewsWithIds.put(R.id.t, 31);
        sViewsWithIds.put(R.id.u, 32);
        sViewsWithIds.put(R.id.r, 33);
        sViewsWithIds.put(R.id.v, 34);
        sViewsWithIds.put(R.id.b, 35);
        sViewsWithIds.put(R.id.c, 36);
        sViewsWithIds.put(R.id.w, 37);
        sViewsWithIds.put(R.id.A, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMyOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 covers slot 0 for the root and slots 1 to 38 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here is watched for changes, which is why
        // onFieldChange always returns false. Each cast must match the object mapBindings put in
        // that slot, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (com.amap.api.maps.MapView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            );
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag now that the view is resolved. setRootTag then stores this
        // binding on the root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single 0x2 bit and schedules the first
        // bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's full-rebind bit, and no other bit is ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 33 is the only one handled. Others return false and leave state unchanged.
        if (33 == variableId) {
            setViewModel((com.galnotia.master.me.myorder.MyOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galnotia.master.me.myorder.MyOrderDetailsViewModel ViewModel) {
        // Stores without dirtying or rebinding, because executeBindings never reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind pass, so hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
