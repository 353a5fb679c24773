/*
 * Exposes the views of the publish-link dialog layout, R.layout.dialog_publish_link: two edit
 * fields for the link and the title, a decode control, a save button, a cover image, and the
 * constraint layout of the reprint section. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Overloads without a component use
 * DataBindingUtil's default one, and bind wraps a view already inflated from the layout. The
 * constructor takes the views in a fixed order that DialogPublishLinkBindingImpl must follow.
 * Several of them share a type, so a swapped argument would still compile.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class DialogPublishLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView reprintCoverImg;

  /**
   * decodeBtn is typed as a TextView, so only TextView methods are reachable through it even
   * though it acts as a button.
   */
  @NonNull
  public final TextView decodeBtn;

  @NonNull
  public final ConstraintLayout reprintLayout;

  @NonNull
  public final EditText linkEdit;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText titleEdit;

  /**
   * linkEdit comes before titleEdit here, while the subclass takes them from slots 1 and 5;
   * swapping the two would compile and put the link into the title field.
   */
  public DialogPublishLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView reprintCoverImg, TextView decodeBtn, ConstraintLayout reprintLayout,
      EditText linkEdit, Button saveBtn, EditText titleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reprintCoverImg = reprintCoverImg;
    this.decodeBtn = decodeBtn;
    this.reprintLayout = reprintLayout;
    this.linkEdit = linkEdit;
    this.saveBtn = saveBtn;
    this.titleEdit = titleEdit;
  }

  @NonNull
  public static DialogPublishLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPublishLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the dialog code must set the
    // returned root as its content.
    return ViewDataBinding.<DialogPublishLinkBinding>inflateInternal(inflater, R.layout.dialog_publish_link, null, false, component);
  }

  @NonNull
  public static DialogPublishLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPublishLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the tree is only added to root when attachToRoot is true.
    return ViewDataBinding.<DialogPublishLinkBinding>inflateInternal(inflater, R.layout.dialog_publish_link, root, attachToRoot, component);
  }

  public static DialogPublishLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPublishLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated dialog_publish_link view to this type.
    return (DialogPublishLinkBinding)bind(component, view, R.layout.dialog_publish_link);
  }
}
