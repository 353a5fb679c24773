/*
 * Implements the loading dialog binding, which has no variables and no bound expressions. The
 * public constructor has mapBindings fill a three-slot array: the root layout at 0, and the ids in
 * sViewsWithIds at 1 and 2. It passes slots 1 and 2 to the parent and then marks the binding
 * dirty. executeBindings only clears that dirty bit, so a rebind never changes a view, and
 * setVariable accepts any id and drops the value.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.dialog.CircleLoadingView;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.loading_img, 1);
      sViewsWithIds.put(R.id.tv_progress, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * The casts must match the slot numbers in sViewsWithIds: slot 1 is the loading image and slot 2
   * is the progress text.
   */
  private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (CircleLoadingView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x1 is the only state bit; assigning it rather than ORing it drops the initial -1.
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id, and the value is not stored anywhere.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is never a field change to report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
