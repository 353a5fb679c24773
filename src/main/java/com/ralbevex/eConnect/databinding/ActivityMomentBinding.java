/*
 * Abstract binding for the activity_moment layout, holding the layout's FrameLayout and a BaseVM
 * view model. Its static factories either inflate R.layout.activity_moment or attach to a view
 * that is already inflated. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call the ViewDataBinding
 * helpers with the layout id. setViewModel is left to a subclass.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivityMomentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds whatever setViewModel last stored, so getViewModel returns null until the first call.
   */
  @Bindable
  public BaseVM mViewModel;

  public ActivityMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentBinding>inflateInternal(inflater, R.layout.activity_moment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root without adding it to any view
    // group.
    return ViewDataBinding.<ActivityMomentBinding>inflateInternal(inflater, R.layout.activity_moment, null, false, component);
  }

  @Deprecated
  public static ActivityMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMomentBinding)bind(component, view, R.layout.activity_moment);
  }
}
