/*
 * Declares the reprint screen's layout binding: public WebView and title TextView handles plus a
 * bindable BaseVM. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_reprint and return the concrete subclass. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivityReprintBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as BaseVM, so any view model of that type can be set; writing the field directly
   * schedules no rebind.
   */
  @Bindable
  public BaseVM mViewModel;

  /**
   * The two views arrive already cast from the mapped bindings array and are stored once.
   */
  public ActivityReprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root is null and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReprintBinding>inflateInternal(inflater, R.layout.activity_reprint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReprintBinding>inflateInternal(inflater, R.layout.activity_reprint, null, false, component);
  }

  public static ActivityReprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, so view should be the root of an activity_reprint
    // layout for the cast to succeed.
    return (ActivityReprintBinding)bind(component, view, R.layout.activity_reprint);
  }
}
