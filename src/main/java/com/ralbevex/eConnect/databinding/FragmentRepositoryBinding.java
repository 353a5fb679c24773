/*
 * Holds the views of the repository page's layout as public fields, along with the RepositoryVM
 * they show. Static factories inflate fragment_repository or bind a view already inflated from it.
 * Wiring is left to the subclass through the abstract setViewModel. FragmentRepositoryBindingImpl
 * ties refreshLayout to the view model's refreshing flag and binds the "more" and title texts to
 * commands. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.RepositoryVM;
import com.youth.banner.Banner;

public abstract class FragmentRepositoryBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * In FragmentRepositoryBindingImpl, its spinner follows viewModel.refreshing. A listener also
   * writes the layout's refreshing state back into that flag.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView articleLabel;

  @NonNull
  public final TextView documentLabel;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final TextView articleMoreText;

  @NonNull
  public final ConstraintLayout documentContainer;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final TextView documentMoreText;

  @NonNull
  public final TextView articleTitleText;

  @NonNull
  public final View statusBarSpacer;

  /**
   * Written by setViewModel in FragmentRepositoryBindingImpl together with a rebind request. A
   * direct assignment leaves the views unrefreshed.
   */
  @Bindable
  public RepositoryVM mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, the single observable being the refreshing flag.
   * Every view argument must already be inflated.
   */
  public FragmentRepositoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, SwipeRefreshLayout refreshLayout, TextView articleLabel, TextView documentLabel,
      ConstraintLayout articleContainer, RecyclerView articleList, TextView articleMoreText,
      ConstraintLayout documentContainer, RecyclerView documentList, TextView documentMoreText,
      TextView articleTitleText, View statusBarSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.refreshLayout = refreshLayout;
    this.articleLabel = articleLabel;
    this.documentLabel = documentLabel;
    this.articleContainer = articleContainer;
    this.articleList = articleList;
    this.articleMoreText = articleMoreText;
    this.documentContainer = documentContainer;
    this.documentList = documentList;
    this.documentMoreText = documentMoreText;
    this.articleTitleText = articleTitleText;
    this.statusBarSpacer = statusBarSpacer;
  }

  public abstract void setViewModel(@Nullable RepositoryVM viewModel);

  @Nullable
  public RepositoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRepositoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_repository and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRepositoryBinding>inflateInternal(inflater, R.layout.fragment_repository, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRepositoryBinding>inflateInternal(inflater, R.layout.fragment_repository, null, false, component);
  }

  @Deprecated
  public static FragmentRepositoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_repository, since the base class's result is cast to
    // this type.
    return (FragmentRepositoryBinding)bind(component, view, R.layout.fragment_repository);
  }
}
