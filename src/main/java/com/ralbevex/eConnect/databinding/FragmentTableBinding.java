/*
 * Holds typed references to the six views of the fragment_table layout and gives static inflate
 * and bind entry points that return this type. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_table; the two without a component
 * argument add the default binding component first. The bind overloads reach ViewDataBinding.bind
 * with the same layout id. The HomeVM variable lives in mViewModel, which FragmentTableBindingImpl
 * writes in setViewModel.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.youth.banner.Banner;

public abstract class FragmentTableBinding extends ViewDataBinding {
  /**
   * These final view references, from homeBanner through statusBar, are set once in the
   * constructor from views that FragmentTableBindingImpl has already cast out of its bindings
   * array.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RecyclerView pluginRecycler;

  @NonNull
  public final ImageView homeScan;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView labelApplet;

  @NonNull
  public final View statusBar;

  /**
   * Stays null until setViewModel is given a HomeVM, and getViewModel returns the value as it
   * stands.
   */
  @Bindable
  public HomeVM mViewModel;

  public FragmentTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner, RecyclerView pluginRecycler, ImageView homeScan,
      SwipeRefreshLayout swipeRefresh, TextView labelApplet, View statusBar) {
    // _localFieldCount is passed to the superclass unchanged; FragmentTableBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.pluginRecycler = pluginRecycler;
    this.homeScan = homeScan;
    this.swipeRefresh = swipeRefresh;
    this.labelApplet = labelApplet;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the deprecated two-argument overload with the default component, which inflates
   * with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Example: inflate(inflater, container, false) arrives here with the default component and
   * becomes inflateInternal(inflater, R.layout.fragment_table, container, false, component).
   */
  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, null, false, component);
  }

  /**
   * Takes an existing view inflated from fragment_table and returns a binding for it instead of
   * inflating a new one.
   */
  public static FragmentTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass bind returns for this layout id.
    return (FragmentTableBinding)bind(component, view, R.layout.fragment_table);
  }
}
