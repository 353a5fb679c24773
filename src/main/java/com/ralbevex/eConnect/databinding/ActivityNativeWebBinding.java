/*
 * Declares the abstract binding for the activity_native_web layout. It exposes the root
 * FrameLayout, the share row, the share image and the WebView, and holds a BaseVM set through the
 * subclass's setViewModel. Instances come from the inflate overloads, which all reach
 * inflateInternal with this layout id, or from bind on an inflated root view. The default
 * DataBindingUtil component is used where none is passed.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivityNativeWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final WebView webView;

  /**
   * Assign through setViewModel so a dirty bit is set and a rebind is requested. A direct write to
   * this field changes nothing on screen.
   */
  @Bindable
  public BaseVM mViewModel;

  public ActivityNativeWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFrame, LinearLayout shareLayout, ImageView shareButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrame = mainFrame;
    this.shareLayout = shareLayout;
    this.shareButton = shareButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the view is returned detached regardless of attachToRoot.
    return ViewDataBinding.<ActivityNativeWebBinding>inflateInternal(inflater, R.layout.activity_native_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebBinding>inflateInternal(inflater, R.layout.activity_native_web, null, false, component);
  }

  public static ActivityNativeWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_native_web layout for this cast to hold.
    return (ActivityNativeWebBinding)bind(component, view, R.layout.activity_native_web);
  }
}
