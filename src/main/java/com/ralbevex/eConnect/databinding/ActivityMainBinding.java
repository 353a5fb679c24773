/*
 * Exposes the views of the activity_main layout, a FrameLayout container and a RadioGroup holding
 * four RadioButtons, as final fields, together with a MainVM variable. Callers get an instance
 * either from an inflate overload, which inflates R.layout.activity_main, or from bind, which
 * wraps a view already inflated from that layout. Both paths go through ViewDataBinding, which
 * builds the concrete subclass that fills the fields and implements setMainVM.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.MainVM;

/**
 * 主页面
 */

@SuppressWarnings("ALL")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final RadioButton mainRbMsg;

  @NonNull
  public final RadioButton mainRbReq;

  @NonNull
  public final RadioButton mainRbTable;

  @NonNull
  public final RadioButton mainRbUser;

  @NonNull
  public final RadioGroup mainRg;

  @Bindable
  public MainVM mainVM;

  /**
   * Each view argument is stored once and never reassigned, so a field keeps the view found at
   * construction for the binding's lifetime; _localFieldCount tells the parent how many
   * observables the subclass may track.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerMain, RadioButton mainRbMsg, RadioButton mainRbReq,
      RadioButton mainRbTable, RadioButton mainRbUser, RadioGroup mainRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.mainRbMsg = mainRbMsg;
    this.mainRbReq = mainRbReq;
    this.mainRbTable = mainRbTable;
    this.mainRbUser = mainRbUser;
    this.mainRg = mainRg;
  }

  public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached hierarchy, which the caller attaches
    // itself through getRoot().
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  public abstract void setMainVM(@Nullable MainVM mainVM);

  @Nullable
  public MainVM getMainVM() {
    // Returns whatever setMainVM last stored, and null before any call.
    return mainVM;
  }
}
