/*
 * Declares the start screen's binding: a root RelativeLayout exposed as rootLayout and an
 * AppletStartVM variable. The subclass provides the layout through the constructor and implements
 * setViewModel, and getViewModel returns mViewModel as stored. Static inflate overloads hand
 * R.layout.activity_applet_start to inflateInternal and use the default binding component when
 * none is passed. bind wraps a view that was already inflated from that layout.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.applet.vm.AppletStartVM;

public abstract class ActivityAppletStartBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The subclass's setViewModel writes this field.
   */
  @Bindable
  public AppletStartVM mViewModel;

  /**
   * rootLayout is the layout's root view itself, as the subclass passes it in.
   */
  public ActivityAppletStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable AppletStartVM viewModel);

  @Nullable
  public AppletStartVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppletStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppletStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppletStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppletStartBinding>inflateInternal(inflater, R.layout.activity_applet_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppletStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached, because attachToRoot is fixed to false.
    return ViewDataBinding.<ActivityAppletStartBinding>inflateInternal(inflater, R.layout.activity_applet_start, null, false, component);
  }

  public static ActivityAppletStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppletStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppletStartBinding)bind(component, view, R.layout.activity_applet_start);
  }
}
