/*
 * Gives typed access to the home fragment's layout, R.layout.fragment_home: a banner, news title
 * and inform texts, an inform button, two recycler views, a swipe-refresh layout and a status-bar
 * view, plus a HomeVM view model. Inflating goes through ViewDataBinding.inflateInternal with that
 * layout, using DataBindingUtil's default component when none is given. bind wraps a view that was
 * already inflated from the layout. The model reaches the views only through the abstract
 * setViewModel, whose implementation flags the model dirty and requests a rebind; getViewModel
 * just reads the stored field.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView informText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageButton informButton;

  @NonNull
  public final RecyclerView pluginRecycler;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  /**
   * The field is public, but assigning it directly skips the dirty bit and rebind that
   * setViewModel performs, so the views would keep showing the old model.
   */
  @Bindable
  public HomeVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * FragmentHomeBindingImpl passes 3, for unReadCount, latestNews and refreshing.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView informText, TextView newsTitle, ImageButton informButton,
      RecyclerView pluginRecycler, RecyclerView recommendRecycler, SwipeRefreshLayout refreshLayout,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.informText = informText;
    this.newsTitle = newsTitle;
    this.informButton = informButton;
    this.pluginRecycler = pluginRecycler;
    this.recommendRecycler = recommendRecycler;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the fragment returns this root from its view creation instead of
    // adding it to a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated fragment_home view to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  /**
   * The views read the model only during executeBindings, so an implementation must mark the
   * binding dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }
}
