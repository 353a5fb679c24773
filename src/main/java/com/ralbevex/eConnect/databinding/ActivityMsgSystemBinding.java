/*
 * Declares the abstract binding for the activity_msg_system layout. It exposes the detail button,
 * the rich-content container, the WebView and the title TextView, and holds a BaseVM whose setter
 * a subclass implements. Instances come from the inflate overloads, all of which reach
 * inflateInternal with this layout id, or from bind on an already inflated root view. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivityMsgSystemBinding extends ViewDataBinding {
  @NonNull
  public final Button detailButton;

  @NonNull
  public final LinearLayout richContainer;

  @NonNull
  public final WebView detailWebView;

  @NonNull
  public final TextView detailTitle;

  /**
   * Typed as BaseVM, so any model extending it can be bound here. Change it through setViewModel
   * so that a rebind is scheduled.
   */
  @Bindable
  public BaseVM mViewModel;

  public ActivityMsgSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailButton, LinearLayout richContainer, WebView detailWebView, TextView detailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailButton = detailButton;
    this.richContainer = richContainer;
    this.detailWebView = detailWebView;
    this.detailTitle = detailTitle;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root returns a detached view whatever attachToRoot says.
    return ViewDataBinding.<ActivityMsgSystemBinding>inflateInternal(inflater, R.layout.activity_msg_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgSystemBinding>inflateInternal(inflater, R.layout.activity_msg_system, null, false, component);
  }

  public static ActivityMsgSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_msg_system layout for the cast to this
    // type to hold.
    return (ActivityMsgSystemBinding)bind(component, view, R.layout.activity_msg_system);
  }
}
