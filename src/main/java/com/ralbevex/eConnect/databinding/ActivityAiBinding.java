/*
 * Declares the views of the AI screen layout that callers can reach, a back ImageView and a
 * WebView, and gives static ways to get a binding for that layout. Each inflate overload falls
 * through to inflateInternal with R.layout.activity_ai and uses the default binding component when
 * none is given. bind wraps a view that was already inflated from that layout.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class ActivityAiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navBack;

  @NonNull
  public final WebView webView;

  /**
   * The subclass passes in the views it looked up and the number of observable fields it listens
   * to; this class only keeps the two views.
   */
  public ActivityAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navBack, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBack = navBack;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiBinding>inflateInternal(inflater, R.layout.activity_ai, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout without adding it to any
    // view group.
    return ViewDataBinding.<ActivityAiBinding>inflateInternal(inflater, R.layout.activity_ai, null, false, component);
  }

  public static ActivityAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiBinding)bind(component, view, R.layout.activity_ai);
  }
}
