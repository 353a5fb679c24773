/*
 * Holds typed references to the four views of the pop_options layout (a cancel image, an options
 * container, an options image and a RecyclerView) and offers static factories that either inflate
 * that layout or wrap a view already inflated from it. The non-deprecated overloads add
 * DataBindingUtil's default component and hand off to a deprecated worker, which does the actual
 * bind or inflate and casts the result to this type. A concrete subclass fills the final fields
 * through the constructor, so callers only read them.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;

public abstract class PopOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout optionsCtrl;

  @NonNull
  public final ImageView optionsImg;

  @NonNull
  public final RecyclerView optionsRv;

  /**
   * Each reference is assigned once here and never reassigned, so it stays valid for the life of
   * the binding; _localFieldCount goes to the base class, which uses it to size its tracking of
   * observable fields.
   */
  public PopOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, LinearLayout optionsCtrl, ImageView optionsImg, RecyclerView optionsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.optionsCtrl = optionsCtrl;
    this.optionsImg = optionsImg;
    this.optionsRv = optionsRv;
  }

  /**
   * The view is expected to be the root of a pop_options layout, because the worker binds it
   * against that layout id.
   */
  public static PopOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the caller attaches the view itself.
   */
  @NonNull
  public static PopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopOptionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding found for R.layout.pop_options being a PopOptionsBinding.
    return (PopOptionsBinding)bind(bindingComponent, view, R.layout.pop_options);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_options, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the returned tree is detached and has no parent layout parameters.
   */
  @NonNull
  public static PopOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root with attachToRoot false is what makes the result detached.
    return (PopOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_options, null, false, bindingComponent);
  }
}
