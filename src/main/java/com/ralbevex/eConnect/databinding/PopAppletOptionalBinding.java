/*
 * Exposes the single RecyclerView of the pop_applet_optional layout as a typed field and offers
 * the usual ways to get a binding. The inflate overloads build a new view tree, and bind wraps an
 * existing one. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated forms, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.pop_applet_optional.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;

/**
 * Bottom sheet listing the applets to choose from.
 */
public abstract class PopAppletOptionalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView optionalRecycler;

  /**
   * The subclass finds the recycler and passes it in; the field is final, so the binding keeps
   * that one view for its life.
   */
  public PopAppletOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionalRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionalRecycler = optionalRecycler;
  }

  @NonNull
  public static PopAppletOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers do not have to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAppletOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<PopAppletOptionalBinding>inflateInternal(inflater, R.layout.pop_applet_optional, root, attachToRoot, component);
  }

  @NonNull
  public static PopAppletOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAppletOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<PopAppletOptionalBinding>inflateInternal(inflater, R.layout.pop_applet_optional, null, false, component);
  }

  public static PopAppletOptionalBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAppletOptionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pop_applet_optional layout.
    return (PopAppletOptionalBinding)bind(component, view, R.layout.pop_applet_optional);
  }
}
