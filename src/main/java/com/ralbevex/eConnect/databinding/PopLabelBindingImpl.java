/*
 * Concrete binding for pop_label with a LinearLayout root. It maps five view ids to slots 1 to 5
 * through mapBindings, casts each slot to the base class's field type, and keeps one dirty flag.
 * No variables or observed fields are declared, so invalidateAll and executeBindings only set and
 * clear that flag, and no view is ever updated from here.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public class PopLabelBindingImpl extends PopLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which array entry the constructor casts for each field.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.pop_title, 1);
        sViewsWithIds.put(R.id.label_confirm, 2);
        sViewsWithIds.put(R.id.topic_search_ed, 3);
        sViewsWithIds.put(R.id.topic_container, 4);
        sViewsWithIds.put(R.id.topic_labels, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to labelConfirm, 1 to popTitle, 4 to topicContainer, 5 to topicLabels and 3
        // to topicSearchEd, following sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.ralbevex.eConnect.widget.view.CustomScrollView) bindings[4]
            , (com.ralbevex.eConnect.widget.view.LabelsView) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The initial all-ones value and the 1 set by invalidateAll both make this true.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports true, and the value is not stored.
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
            // Rebinding only resets the flag, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
