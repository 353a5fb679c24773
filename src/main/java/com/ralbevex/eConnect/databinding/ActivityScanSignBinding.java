/*
 * Abstract binding for the activity_scan_sign layout that holds a ScanSignVM. setViewModel and the
 * view updates are left to a subclass. Static inflate and bind methods create or attach an
 * instance. Each overload without a component passes DataBindingUtil's default component on to the
 * deprecated overload that takes one.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.ScanSignVM;

public abstract class ActivityScanSignBinding extends ViewDataBinding {
  @Bindable
  public ScanSignVM mViewModel;

  public ActivityScanSignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ScanSignVM viewModel);

  @Nullable
  public ScanSignVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_scan_sign under root, attaching only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ActivityScanSignBinding>inflateInternal(inflater, R.layout.activity_scan_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<ActivityScanSignBinding>inflateInternal(inflater, R.layout.activity_scan_sign, null, false, component);
  }

  public static ActivityScanSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanSignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from activity_scan_sign and casts the result to this
    // type.
    return (ActivityScanSignBinding)bind(component, view, R.layout.activity_scan_sign);
  }
}
