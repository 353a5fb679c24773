/*
 * Concrete binding for pop_applet_sheep that finds each view through mapBindings and hands the
 * views to the base constructor by slot. It tracks pending work with one dirty flag. The layout
 * declares no variables or observed fields, so invalidateAll sets the flag and calls
 * requestRebind, executeBindings only clears it, and no method here writes to a view.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public class PopAppletSheepBindingImpl extends PopAppletSheepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the
        // six views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_platform_tv, 1);
        sViewsWithIds.put(R.id.auth_logo_img, 2);
        sViewsWithIds.put(R.id.auth_account_ed, 3);
        sViewsWithIds.put(R.id.auth_pwd_ed, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.confirm_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopAppletSheepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus six mapped views, and it must stay above the largest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopAppletSheepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields in line with sViewsWithIds: 3 accountEdit, 2 logoImg, 1 platformTv,
        // 4 pwdEdit, 5 cancelBtn, 6 confirmBtn. The field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value and the 1 from invalidateAll both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, yet true is returned for every id and the value is ignored.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
