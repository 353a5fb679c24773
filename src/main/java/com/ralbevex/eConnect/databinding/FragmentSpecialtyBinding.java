/*
 * Holds typed references to the views of the fragment_specialty layout and gives static inflate
 * and bind entry points that return this type. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_specialty, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. The SpecialtyVM variable lives in mViewModel:
 * FragmentSpecialtyBindingImpl writes it in setViewModel, and getViewModel reads it back.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.SpecialtyVM;
import com.ralbevex.eConnect.widget.view.CustomWebView;

public abstract class FragmentSpecialtyBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are assigned once by the constructor from views the caller
   * has already located and cast.
   */
  @NonNull
  public final ImageView homeScan;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomWebView specialtyWeb;

  @NonNull
  public final View statusBar;

  /**
   * Null until setViewModel runs, and null again whenever null is passed to it, so getViewModel
   * can return null.
   */
  @Bindable
  public SpecialtyVM mViewModel;

  public FragmentSpecialtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeScan, SwipeRefreshLayout swipeRefresh, CustomWebView specialtyWeb,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeScan = homeScan;
    this.swipeRefresh = swipeRefresh;
    this.specialtyWeb = specialtyWeb;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable SpecialtyVM viewModel);

  @Nullable
  public SpecialtyVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and, through the two-argument overload, inflates with no
   * parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A fragment would call inflate(inflater, container, false), which reaches inflateInternal with
   * container as the parent and false, so the new view is not added to container.
   */
  @NonNull
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialtyBinding>inflateInternal(inflater, R.layout.fragment_specialty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialtyBinding>inflateInternal(inflater, R.layout.fragment_specialty, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_specialty instead of inflating a new one, using
   * the default binding component.
   */
  public static FragmentSpecialtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialtyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpecialtyBinding)bind(component, view, R.layout.fragment_specialty);
  }
}
