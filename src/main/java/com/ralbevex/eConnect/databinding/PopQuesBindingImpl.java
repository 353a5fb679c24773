/*
 * Concrete pop_ques binding that finds fifteen views by id, passes them to the parent constructor
 * in its declared order, and keeps a one-bit dirty flag. The layout binds no variables or
 * observable fields, so executeBindings only clears the flag. invalidateAll sets the flag and
 * requests a rebind, and hasPendingBindings reports the flag.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public class PopQuesBindingImpl extends PopQuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot from 1 to 15; slot 0 is the root LinearLayout. Some ids
        // differ from field names: pop_title becomes titleText, ly_score becomes scoreLayout,
        // ques_cast becomes quesRatingBar and ques_nps becomes npsList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_title, 1);
        sViewsWithIds.put(R.id.ly_score, 2);
        sViewsWithIds.put(R.id.ques_cast, 3);
        sViewsWithIds.put(R.id.ques_nps, 4);
        sViewsWithIds.put(R.id.ques_result, 5);
        sViewsWithIds.put(R.id.ly_ques1, 6);
        sViewsWithIds.put(R.id.ques1_labels_title, 7);
        sViewsWithIds.put(R.id.ques1_labels, 8);
        sViewsWithIds.put(R.id.ques1_edit, 9);
        sViewsWithIds.put(R.id.ly_ques2, 10);
        sViewsWithIds.put(R.id.ques2_labels_title, 11);
        sViewsWithIds.put(R.id.ques2_labels, 12);
        sViewsWithIds.put(R.id.ques2_edit, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopQuesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopQuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The slots follow the parent's parameter order, not numeric order:
        // slot 14 (btn_cancel) goes first as cancelBtn, slot 15 (btn_confirm) second as
        // confirmBtn, then 6 and 10 for the two question containers. A mismatch here would either
        // fail the cast or, for same-typed views, wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.ralbevex.eConnect.widget.view.LabelsView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (com.ralbevex.eConnect.widget.view.LabelsView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work; no view values depend on binding state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
