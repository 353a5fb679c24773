/*
 * Implements the publish-link dialog binding, which has no variables and no bound expressions.
 * mapBindings fills seven slots: the LinearLayout root at 0 and the six id-mapped views at 1 to 6.
 * The private constructor casts these slots and passes them to the parent in its parameter order.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit, so no view is ever updated from data.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public class DialogPublishLinkBindingImpl extends DialogPublishLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // The slot numbers decide where each view lands in the bindings array; changing one means
      // changing the matching cast in the private constructor.
      sViewsWithIds.put(R.id.reprint_link_ed, 1);
      sViewsWithIds.put(R.id.reprint_decode_btn, 2);
      sViewsWithIds.put(R.id.reprint_layout, 3);
      sViewsWithIds.put(R.id.reprint_cover_img, 4);
      sViewsWithIds.put(R.id.reprint_title_ed, 5);
      sViewsWithIds.put(R.id.reprint_save_btn, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public DialogPublishLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 7 is the array size: slot 0 for the root plus the six mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogPublishLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered into the parent's parameter order: cover 4, decode 2, reprint layout
      // 3, link 1, save 6, title 5.
      super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[1]
            , (Button) bindings[6]
            , (EditText) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set, so the first scheduled pass runs executeBindings, which
        // here only clears it.
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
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
    // Any variable id is reported as set, and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed to the parent is 0, so no observable ever reports here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
