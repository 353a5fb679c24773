/*
 * Gives typed access to the moment fragment's layout, R.layout.fragment_moment: a recycler view, a
 * swipe-refresh layout and a CustomTabView, plus a MomentVM view model. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default
 * component when none is given. bind wraps a view that was already inflated from the layout. The
 * model is held in mViewModel and set through the abstract setViewModel, and getViewModel reads
 * the field back.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;
import com.ralbevex.eConnect.widget.view.CustomTabView;

public abstract class FragmentMomentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomTabView tabView;

  /**
   * The field is public, but assigning it directly bypasses setViewModel and so schedules no
   * rebind.
   */
  @Bindable
  public MomentVM mViewModel;

  /**
   * The subclass reports through _localFieldCount how many observable slots it watches.
   */
  public FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CustomTabView tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabView = tabView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller must place the returned
    // root itself.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, null, false, component);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, root, attachToRoot, component);
  }

  public static FragmentMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated fragment_moment view to this type.
    return (FragmentMomentBinding)bind(component, view, R.layout.fragment_moment);
  }

  /**
   * Apart from assigning the public field directly, this is the only way to set mViewModel.
   */
  public abstract void setViewModel(@Nullable MomentVM viewModel);

  @Nullable
  public MomentVM getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }
}
