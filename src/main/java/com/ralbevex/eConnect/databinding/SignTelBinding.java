/*
 * Base type for the sign_tel binding: holds the bindable SignVM, declares setViewModel for the
 * concrete subclass, and creates bindings from the sign_tel layout. The inflate overloads build a
 * new tree, and bind wraps an existing one. Overloads without a component pass DataBindingUtil's
 * default component, and the deprecated forms call ViewDataBinding.inflateInternal or bind.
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

import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.eConnect.R;

/**
 * Base type for the sign_tel layout (phone number and SMS code), using the same SignVM as the
 * other sign forms.
 */
public abstract class SignTelBinding extends ViewDataBinding {
  @Bindable
  public SignVM mViewModel;

  public SignTelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick it up.
   */
  public abstract void setViewModel(@Nullable SignVM viewModel);

  @Nullable
  public SignVM getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static SignTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SignTelBinding>inflateInternal(inflater, R.layout.sign_tel, root, attachToRoot, component);
  }

  @NonNull
  public static SignTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view itself.
    return ViewDataBinding.<SignTelBinding>inflateInternal(inflater, R.layout.sign_tel, null, false, component);
  }

  public static SignTelBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sign_tel layout.
    return (SignTelBinding)bind(component, view, R.layout.sign_tel);
  }
}
