/*
 * Abstract binding for activity_setting that exposes the cache row and its text view as public
 * final fields and holds a SettingVM in mViewModel. A subclass passes those two views into the
 * constructor from its bindings array and implements setViewModel. The static inflate and bind
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.SettingVM;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned. These two are the only views this type
   * exposes.
   */
  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final TextView cacheTextView;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  public SettingVM mViewModel;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cacheLayout, TextView cacheTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheLayout = cacheLayout;
    this.cacheTextView = cacheTextView;
  }

  public abstract void setViewModel(@Nullable SettingVM viewModel);

  @Nullable
  public SettingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_setting under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with a null root and attachToRoot false, so the caller attaches the
    // returned root view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_setting and casts the result to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
