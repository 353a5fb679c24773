/*
 * Abstract binding for activity_share that holds a ShareVM and exposes three row layouts.
 * setViewModel is abstract, so storing the view model and scheduling view updates is left to a
 * subclass, which also supplies the three rows to the constructor. The static inflate and bind
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.common.ShareVM;

/**
 * This is the base for activity_share. The report, delete and publish rows are public final fields, assigned
 * once in the constructor from views that have ids.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final LinearLayout reportLayout;

  /**
   * Null until a subclass sets it; getViewModel returns it unchanged.
   */
  @Bindable
  public ShareVM mViewModel;

  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteLayout, LinearLayout publishLayout, LinearLayout reportLayout) {
    // The local field count is passed through to the base unchanged, and the three rows are stored
    // after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.publishLayout = publishLayout;
    this.reportLayout = reportLayout;
  }

  public abstract void setViewModel(@Nullable ShareVM viewModel);

  @Nullable
  public ShareVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_share under root, attaching only when attachToRoot is true, and casts the
    // binding to this type.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with a null root and attachToRoot false, so the caller attaches the
    // returned root view.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from activity_share and casts the result to this type.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
