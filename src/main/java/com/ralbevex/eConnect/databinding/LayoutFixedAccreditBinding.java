/*
 * Turns the layout_fixed_accredit layout into a LayoutFixedAccreditBinding, either by inflation or
 * by wrapping a view already inflated from it. The public overloads without a component add
 * DataBindingUtil's default and call their deprecated versions, which pass
 * R.layout.layout_fixed_accredit to inflateInternal or bind.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * Fixed accredit block. It binds no view and declares no variable.
 */
public abstract class LayoutFixedAccreditBinding extends ViewDataBinding {
  public LayoutFixedAccreditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the component, root and tracked-field count to ViewDataBinding; the subclass uses a
    // count of 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFixedAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFixedAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFixedAccreditBinding>inflateInternal(inflater, R.layout.layout_fixed_accredit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFixedAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFixedAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false: the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<LayoutFixedAccreditBinding>inflateInternal(inflater, R.layout.layout_fixed_accredit, null, false, component);
  }

  public static LayoutFixedAccreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFixedAccreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_fixed_accredit layout.
    return (LayoutFixedAccreditBinding)bind(component, view, R.layout.layout_fixed_accredit);
  }
}
