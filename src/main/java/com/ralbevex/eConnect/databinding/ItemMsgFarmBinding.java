/*
 * Creates ItemMsgFarmBinding instances for item_msg_farm, by fresh inflation or by binding an
 * existing root view. The overloads that take no component look up DataBindingUtil's default one
 * and delegate to the deprecated overloads, which call inflateInternal or bind with
 * R.layout.item_msg_farm.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

/**
 * Row layout of a farm message. It binds no view and declares no variable.
 */
public abstract class ItemMsgFarmBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the binding tracks;
   * ItemMsgFarmBindingImpl passes 0.
   */
  public ItemMsgFarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMsgFarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgFarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgFarmBinding>inflateInternal(inflater, R.layout.item_msg_farm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgFarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is never attached and its root's XML layout params
    // are not applied; the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgFarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgFarmBinding>inflateInternal(inflater, R.layout.item_msg_farm, null, false, component);
  }

  public static ItemMsgFarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgFarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_msg_farm layout.
    return (ItemMsgFarmBinding)bind(component, view, R.layout.item_msg_farm);
  }
}
