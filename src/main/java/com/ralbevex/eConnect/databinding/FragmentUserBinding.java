/*
 * Holds typed references to the fragment_user layout's SwipeRefreshLayout and CustomWebView and
 * gives static inflate and bind entry points that return this type. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal with R.layout.fragment_user, filling in the default binding
 * component when none is given. The bind overloads do the same through ViewDataBinding.bind. The
 * UserVM variable is stored in mViewModel, which FragmentUserBindingImpl writes in setViewModel.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.UserVM;
import com.ralbevex.eConnect.widget.view.CustomWebView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are assigned once by the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomWebView webView;

  /**
   * Null until a UserVM is set, and reset to null if null is passed to setViewModel.
   */
  @Bindable
  public UserVM mViewModel;

  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable UserVM viewModel);

  @Nullable
  public UserVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the fragment's container with attachToRoot false so the container is used only as the
   * parent for inflation and the view is not added to it.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from fragment_user, using the default component.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass returns for this layout id.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
