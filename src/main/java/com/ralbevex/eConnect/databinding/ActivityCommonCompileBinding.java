/*
 * Base type for the binding of the activity_common_compile layout. It exposes the save text view
 * and the recycler view, and holds a bindable BaseVM. Every inflate and bind overload ends in the
 * same layout id; those without a component use DataBindingUtil's default component. A subclass
 * implements setViewModel and the view updates.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivityCommonCompileBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel returns this field; the subclass's setViewModel assigns it and requests a rebind.
   */
  @Bindable
  public BaseVM mViewModel;

  public ActivityCommonCompileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView saveText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are located by id in the subclass and passed in here.
    this.saveText = saveText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommonCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCommonCompileBinding>inflateInternal(inflater, R.layout.activity_common_compile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<ActivityCommonCompileBinding>inflateInternal(inflater, R.layout.activity_common_compile, null, false, component);
  }

  public static ActivityCommonCompileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonCompileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create, and the cast assumes the view comes from
    // activity_common_compile.
    return (ActivityCommonCompileBinding)bind(component, view, R.layout.activity_common_compile);
  }
}
