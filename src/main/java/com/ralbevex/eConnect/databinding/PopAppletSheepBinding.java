/*
 * Holds the views of the pop_applet_sheep layout as public final fields and offers static ways to
 * create an instance. The inflate overloads that take no component add DataBindingUtil's default
 * component and call the overloads that do. Those overloads inflate R.layout.pop_applet_sheep
 * through ViewDataBinding.inflateInternal, and bind looks up a binding through
 * ViewDataBinding.bind with the same layout id. The class is abstract, so a subclass must pass the
 * views to the constructor, which assigns each field once.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class PopAppletSheepBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * The views are matched by position. accountEdit and pwdEdit share a type, and so do cancelBtn
   * and confirmBtn, so swapping either pair still compiles but attaches the wrong view to each
   * field.
   */
  public PopAppletSheepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, ImageView logoImg, TextView platformTv, EditText pwdEdit,
      Button cancelBtn, Button confirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.logoImg = logoImg;
    this.platformTv = platformTv;
    this.pwdEdit = pwdEdit;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @NonNull
  public static PopAppletSheepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopAppletSheepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAppletSheepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAppletSheepBinding>inflateInternal(inflater, R.layout.pop_applet_sheep, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopAppletSheepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<PopAppletSheepBinding>inflateInternal(inflater, R.layout.pop_applet_sheep, null, false, component);
  }

  public static PopAppletSheepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAppletSheepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view belongs to R.layout.pop_applet_sheep.
    return (PopAppletSheepBinding)bind(component, view, R.layout.pop_applet_sheep);
  }
}
