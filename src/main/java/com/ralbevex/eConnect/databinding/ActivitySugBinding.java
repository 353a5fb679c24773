/*
 * Binds the activity_sug layout to a BaseVM view model. It exposes the layout's five id'd views as
 * final fields and offers static factories that either inflate the layout or wrap a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_sug. The concrete subclass supplies setViewModel and the logic that pushes
 * model values into the views.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

public abstract class ActivitySugBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setViewModel. The subclass reads it on each binding pass,
   * and it stays null until a model is set.
   */
  @Bindable
  public BaseVM mViewModel;

  @NonNull
  public final RelativeLayout nvgBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout sugComment;

  @NonNull
  public final LinearLayout sugQue;

  @NonNull
  public final LinearLayout sugTel;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in already cast.
   * _localFieldCount tells the base class how many observable fields it may track.
   */
  public ActivitySugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout nvgBar, View statusBar, LinearLayout sugComment, LinearLayout sugQue,
      LinearLayout sugTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nvgBar = nvgBar;
    this.statusBar = statusBar;
    this.sugComment = sugComment;
    this.sugQue = sugQue;
    this.sugTel = sugTel;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component when none is given, so this three-argument form
    // is the plain entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySugBinding>inflateInternal(inflater, R.layout.activity_sug, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySugBinding>inflateInternal(inflater, R.layout.activity_sug, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sug instead of inflating a new one, again using
   * the default component.
   */
  public static ActivitySugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySugBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySugBinding)bind(component, view, R.layout.activity_sug);
  }
}
