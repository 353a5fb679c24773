/*
 * Holds typed references to the seven views of the pop_applet_auth layout and offers the ways to
 * get a binding for it. The inflate overloads build a new view tree from R.layout.pop_applet_auth,
 * and bind wraps a tree that already exists. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated forms, which hand the work to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass looks up the views and passes
 * them to the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * Bottom sheet asking for an applet account: platform name and logo, tenant choice, account and
 * password fields, cancel and confirm buttons.
 */
public abstract class PopAppletAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final TextView tenantText;

  /**
   * Takes the views the subclass has already looked up; the fields are final, so a binding keeps
   * the same views for its whole life.
   */
  public PopAppletAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit,
      Button cancelButton,
      Button confirmButton,
      ImageView logoImage,
      EditText passwordEdit,
      TextView platformText,
      TextView tenantText) {
    // The local field count is the number of observable slots the base class tracks;
    // PopAppletAuthBindingImpl passes 0, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.logoImage = logoImage;
    this.passwordEdit = passwordEdit;
    this.platformText = platformText;
    this.tenantText = tenantText;
  }

  @NonNull
  public static PopAppletAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds, so callers never need
    // to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAppletAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and the caller attaches the tree.
    return ViewDataBinding.<PopAppletAuthBinding>inflateInternal(inflater, R.layout.pop_applet_auth, root, attachToRoot, component);
  }

  @NonNull
  public static PopAppletAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAppletAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<PopAppletAuthBinding>inflateInternal(inflater, R.layout.pop_applet_auth, null, false, component);
  }

  public static PopAppletAuthBinding bind(@NonNull View view) {
    // Returns the binding for an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAppletAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pop_applet_auth layout.
    return (PopAppletAuthBinding)bind(component, view, R.layout.pop_applet_auth);
  }
}
