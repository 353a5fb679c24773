/*
 * Gives typed access to the three views of the pop_menu_bottom layout: btnCancel, rvMenu and
 * titlePop. The inflate overloads without a component add DataBindingUtil's default component
 * before inflating R.layout.pop_menu_bottom through ViewDataBinding.inflateInternal. bind obtains
 * a binding for an existing view through ViewDataBinding.bind with the same layout id. A subclass
 * passes the views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;

public abstract class PopMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView titlePop;

  /**
   * btnCancel and titlePop are both TextViews, so passing them in the wrong order compiles but
   * swaps the two fields.
   */
  public PopMenuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, RecyclerView rvMenu, TextView titlePop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.rvMenu = rvMenu;
    this.titlePop = titlePop;
  }

  @NonNull
  public static PopMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot controls whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent when this returns.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopMenuBottomBinding>inflateInternal(inflater, R.layout.pop_menu_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false attach nothing.
    return ViewDataBinding.<PopMenuBottomBinding>inflateInternal(inflater, R.layout.pop_menu_bottom, null, false, component);
  }

  public static PopMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being bound for R.layout.pop_menu_bottom.
    return (PopMenuBottomBinding)bind(component, view, R.layout.pop_menu_bottom);
  }
}
