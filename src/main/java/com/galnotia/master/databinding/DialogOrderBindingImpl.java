/*
 * Connects the dialog layout's seventeen views to DialogOrderBinding. The static id table assigns
 * each view a slot in the array built by mapBindings. The private constructor then casts each slot
 * to the parent's type and passes it in alphabetical parameter order, which differs from slot
 * order. A dirty flag, read and written under this object's lock, tracks pending rebinds, and
 * executeBindings only clears it.
 */
package com.galnotia.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.R;

public class DialogOrderBindingImpl extends DialogOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 follow this table's order and slot 0 is the root LinearLayout. Changing an
        // entry here also requires changing the matching cast in the constructor.
        sViewsWithIds.put(R.id.tv_marquee_service, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.tv_salary, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.ll_sex, 5);
        sViewsWithIds.put(R.id.tv_requirement, 6);
        sViewsWithIds.put(R.id.tv_age_requirement, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.ll_countdown, 10);
        sViewsWithIds.put(R.id.day_label_text_view, 11);
        sViewsWithIds.put(R.id.day_unit_text_view, 12);
        sViewsWithIds.put(R.id.hour_label_text_view, 13);
        sViewsWithIds.put(R.id.minute_label_text_view, 14);
        sViewsWithIds.put(R.id.second_label_text_view, 15);
        sViewsWithIds.put(R.id.tv_rob_over, 16);
        sViewsWithIds.put(R.id.tv_order_confirm, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 18 entries: the root plus the seventeen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: dayLabelTextView, first alphabetically, reads slot 11, which the table
        // gives to day_label_text_view. ibClose reads slot 2 as an ImageView, and llCountdown and
        // llSex read slots 10 and 5 as LinearLayout. tvType, last alphabetically, reads slot 4. A
        // view of a different type under any of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is kept apart from the parent's fields and held only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the layout dirty; the value only has to be nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads the flag under the same lock that guards its writes, so it never
            // sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because the fields are filled by callers rather
        // than from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
