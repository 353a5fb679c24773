/*
 * Exposes the WebView of the activity_manual layout as a final field together with a ManualVM
 * variable. The inflate overloads inflate R.layout.activity_manual with or without a parent, and
 * bind wraps a view already inflated from it. ViewDataBinding creates the concrete subclass that
 * assigns manualWeb and implements setViewModel.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.wap.vm.ManualVM;

/**
 * 手册
 */

@SuppressWarnings("ALL")
public abstract class ActivityManualBinding extends ViewDataBinding {
  @NonNull
  public final WebView manualWeb;

  @Bindable
  public ManualVM viewModel;

  /**
   * manualWeb is set once here and stays the same WebView for the life of the binding.
   */
  public ActivityManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView manualWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualWeb = manualWeb;
  }

  public static @NonNull ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must
    // attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_manual, null, false, component);
  }

  public static @NonNull ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_manual, root, attachToRoot, component);
  }

  public static ActivityManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_manual.
    return (ActivityManualBinding)bind(component, view, R.layout.activity_manual);
  }

  public abstract void setViewModel(@Nullable ManualVM viewModel);

  @Nullable
  public ManualVM getViewModel() {
    // Null until setViewModel stores a value.
    return viewModel;
  }
}
