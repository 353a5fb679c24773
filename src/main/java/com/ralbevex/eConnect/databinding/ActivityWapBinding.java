/*
 * Binds the activity_wap layout, a frame layout holding a web view, with no variables. It only
 * gives typed access to those two views. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_wap.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class ActivityWapBinding extends ViewDataBinding {
  /**
   * Root container of the layout, which the subclass takes from slot 0.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The layout's id'd web view, which the subclass takes from slot 1.
   */
  @NonNull
  public final WebView webView;

  /**
   * No model fields exist here, so the subclass passes zero local fields.
   */
  public ActivityWapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWapBinding>inflateInternal(inflater, R.layout.activity_wap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<ActivityWapBinding>inflateInternal(inflater, R.layout.activity_wap, null, false, component);
  }

  public static ActivityWapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWapBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_wap.
    return (ActivityWapBinding)bind(component, view, R.layout.activity_wap);
  }
}
