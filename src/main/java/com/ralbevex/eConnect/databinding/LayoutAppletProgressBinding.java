/*
 * Gives access to the layout_applet_progress layout as a LayoutAppletProgressBinding, inflated
 * fresh or bound to a view inflated earlier. Convenience overloads supply DataBindingUtil's
 * default component and, where missing, a null parent with no attach, then defer to the deprecated
 * overloads that call inflateInternal or bind with the layout id.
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
 * Progress layout shown while an applet loads. It binds no view and declares no variable.
 */
public abstract class LayoutAppletProgressBinding extends ViewDataBinding {
  public LayoutAppletProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count passed here sizes the superclass's tracking of observable fields;
    // LayoutAppletProgressBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAppletProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppletProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root.
    return ViewDataBinding.<LayoutAppletProgressBinding>inflateInternal(inflater, R.layout.layout_applet_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppletProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppletProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppletProgressBinding>inflateInternal(inflater, R.layout.layout_applet_progress, null, false, component);
  }

  public static LayoutAppletProgressBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless the app installs one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppletProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_applet_progress layout.
    return (LayoutAppletProgressBinding)bind(component, view, R.layout.layout_applet_progress);
  }
}
