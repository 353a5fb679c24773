/*
 * Abstract binding type for the item_accredit layout. It exposes the layout's four views as final
 * fields and offers inflate and bind factories. Each factory goes through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_accredit, and those look up the
 * concrete binding class through DataBindingUtil's mapper. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * One row of item_accredit: logo, platform name, bound account line and the bind/unbind text. The
 * same layout is also a plain BRVAH item of AccreditManagerAdapter.
 */
public abstract class ItemAccreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView appTv;

  @NonNull
  public final TextView ctrlBtn;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView supplementTv;

  /**
   * Only subclasses call this. The four views are set once and never reassigned, so a holder can
   * keep the binding for the life of its row.
   */
  public ItemAccreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appTv,
      TextView ctrlBtn,
      ImageView logoImg,
      TextView supplementTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTv = appTv;
    this.ctrlBtn = ctrlBtn;
    this.logoImg = logoImg;
    this.supplementTv = supplementTv;
  }

  @NonNull
  public static ItemAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccreditBinding>inflateInternal(inflater, R.layout.item_accredit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the row is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemAccreditBinding>inflateInternal(inflater, R.layout.item_accredit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemAccreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_accredit layout.
    return (ItemAccreditBinding)bind(component, view, R.layout.item_accredit);
  }
}
