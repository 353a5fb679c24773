/*
 * Binds the pop topic layout for data binding, with no bound variables. The static id table tells
 * mapBindings which three child views to capture. The constructor passes those views to
 * PopTopicBinding as the search field, the scroll container and the labels view. The rebind cycle
 * only sets and clears a single dirty bit, and no view is ever written.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.view.CustomScrollView;
import com.ralbevex.eConnect.widget.view.LabelsView;

public class PopTopicBindingImpl extends PopTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so these fill slots 1
        // to 3 and the size 4 passed to mapBindings must cover them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_search_ed, 1);
        sViewsWithIds.put(R.id.topic_container, 2);
        sViewsWithIds.put(R.id.topic_labels, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll in the constructor narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered; each cast depends on the slot
        // number given to that id in sViewsWithIds.
        super(bindingComponent, root, 0
            , (CustomScrollView) bindings[2]
            , (LabelsView) bindings[3]
            , (EditText) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // With nothing to bind, a rebind only clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
