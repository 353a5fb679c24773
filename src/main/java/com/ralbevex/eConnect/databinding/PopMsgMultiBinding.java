/*
 * Holds the four views of the pop_msg_multi layout as public final fields: msgCancel, msgCheck,
 * msgCheckImg and msgDel. The inflate factories without a component add DataBindingUtil's default
 * component and call the overloads that inflate R.layout.pop_msg_multi through
 * ViewDataBinding.inflateInternal. bind finds a binding for an already inflated view through
 * ViewDataBinding.bind. The class is abstract, so a subclass must pass the views to the
 * constructor.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class PopMsgMultiBinding extends ViewDataBinding {
  @NonNull
  public final TextView msgCancel;

  @NonNull
  public final LinearLayout msgCheck;

  @NonNull
  public final ImageView msgCheckImg;

  @NonNull
  public final TextView msgDel;

  /**
   * msgCancel and msgDel are both TextViews, so swapping them in the argument list compiles but
   * attaches each field to the other view.
   */
  public PopMsgMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msgCancel, LinearLayout msgCheck, ImageView msgCheckImg, TextView msgDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgCancel = msgCancel;
    this.msgCheck = msgCheck;
    this.msgCheckImg = msgCheckImg;
    this.msgDel = msgDel;
  }

  @NonNull
  public static PopMsgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopMsgMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMsgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopMsgMultiBinding>inflateInternal(inflater, R.layout.pop_msg_multi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopMsgMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave attaching the view to the caller.
    return ViewDataBinding.<PopMsgMultiBinding>inflateInternal(inflater, R.layout.pop_msg_multi, null, false, component);
  }

  public static PopMsgMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMsgMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding belongs to R.layout.pop_msg_multi.
    return (PopMsgMultiBinding)bind(component, view, R.layout.pop_msg_multi);
  }
}
