/*
 * Gives typed access to the two views of the loading dialog layout, R.layout.dialog_loading: a
 * CircleLoadingView and a progress TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The bind overloads wrap a view that was
 * already inflated from it. Overloads that take no component fill in DataBindingUtil's default
 * component, and DialogLoadingBindingImpl supplies the view lookup behind the constructor.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.dialog.CircleLoadingView;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CircleLoadingView loadingImg;

  @NonNull
  public final TextView progressText;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * DialogLoadingBindingImpl passes 0 because nothing in the layout is bound.
   */
  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleLoadingView loadingImg, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImg = loadingImg;
    this.progressText = progressText;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root view, which the caller
    // must add to a window or container itself.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from dialog_loading and casts the shared result to this
    // type.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
