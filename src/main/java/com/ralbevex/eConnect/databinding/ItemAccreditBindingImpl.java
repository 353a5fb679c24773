/*
 * Concrete data binding for item_accredit. It collects the root and four id-only views through
 * mapBindings and passes them to ItemAccreditBinding. The layout declares no variables or observed
 * fields, so the dirty flag is the only state, and executeBindings just clears it. The constructor
 * ends with invalidateAll, which schedules the first rebind.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * Binds the views of item_accredit by id; the texts are set by the caller.
 */
public class ItemAccreditBindingImpl extends ItemAccreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id-only views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // The slots are logo 1, app 2, supplement 3 and control 4. The private constructor reads
        // the views back by these numbers.
        sViewsWithIds.put(R.id.accredit_logo_img, 1);
        sViewsWithIds.put(R.id.accredit_app_tv, 2);
        sViewsWithIds.put(R.id.accredit_supplement_tv, 3);
        sViewsWithIds.put(R.id.accredit_ctrl_btn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAccreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the ItemAccreditBinding constructor (appTv, ctrlBtn, logoImg,
        // supplementTv), not slot order, so slots 2, 4, 1 and 3 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; this layout needs only the one bit 0x1.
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
        // This layout declares no variable, so every id is accepted and ignored.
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
            // No views are bound from variables, so executing only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
