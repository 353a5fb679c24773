/*
 * Gives each id-bearing view of pop_applet_auth a fixed slot, collects all the views in one pass
 * over the tree, and hands them to the base constructor as typed fields. Nothing in the layout is
 * observed or bound to data, so a dirty flag is the only state. The constructor sets it through
 * invalidateAll, executeBindings clears it, and hasPendingBindings reports it. When the layout
 * changes, the slot numbers, the array size and the casts in the private constructor must change
 * together.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * Binds the views of pop_applet_auth by id; AppletAuthPopup fills them.
 */
public class PopAppletAuthBindingImpl extends PopAppletAuthBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id-only views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_platform_tv, 1);
        sViewsWithIds.put(R.id.auth_logo_img, 2);
        sViewsWithIds.put(R.id.auth_tenant_tv, 3);
        sViewsWithIds.put(R.id.auth_account_ed, 4);
        sViewsWithIds.put(R.id.auth_pwd_ed, 5);
        sViewsWithIds.put(R.id.cancel_btn, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopAppletAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root LinearLayout plus slots 1 to 7 for the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopAppletAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot its id was given, e.g. accountEdit takes bindings[4]
        // because auth_account_ed was put at 4; swapping two same-typed indexes would silently
        // swap the views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already placed the root in slot 0, so its tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it rather than
        // building another.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings, which here only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the single bit this layout uses.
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
        // No observable is registered, so no change can mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
