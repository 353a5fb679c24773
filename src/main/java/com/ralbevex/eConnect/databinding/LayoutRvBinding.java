/*
 * Exposes the layout_rv layout as a LayoutRvBinding with two view fields, the RecyclerView and the
 * NestedScrollView that roots the layout, set once in the constructor from the subclass's mapped
 * views. Inflation and binding go through the same overload chain as the other layouts: parentless
 * or componentless calls fill in null, false or DataBindingUtil's default component and reach
 * inflateInternal or bind with R.layout.layout_rv.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;

/**
 * A RecyclerView inside a NestedScrollView; the scroll view's single child holds the list, so its
 * measured height is the content height used for loading more.
 */
public abstract class LayoutRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The subclass passes the views in argument order: list first, then scroll view.
   */
  public LayoutRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the NestedScrollView take layout params from it.
    return ViewDataBinding.<LayoutRvBinding>inflateInternal(inflater, R.layout.layout_rv, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRvBinding>inflateInternal(inflater, R.layout.layout_rv, null, false, component);
  }

  public static LayoutRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_rv layout.
    return (LayoutRvBinding)bind(component, view, R.layout.layout_rv);
  }
}
