/*
 * Declares the abstract binding for the activity_msg_detail layout. It holds the RecyclerView
 * found in the inflated tree and the current MsgVM, and leaves setViewModel to a subclass that
 * records the change and schedules a rebind. Callers get an instance either by inflating the
 * layout through an inflate overload, all of which end in inflateInternal with the same layout id,
 * or by wrapping an already inflated view with bind. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msgRv;

  @Bindable
  public MsgVM mViewModel;

  public ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msgRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgRv = msgRv;
  }

  public abstract void setViewModel(@Nullable MsgVM viewModel);

  @Nullable
  public MsgVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back detached. With a root
    // and attachToRoot true, the inflated view is added to that root.
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, null, false, component);
  }

  public static ActivityMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_msg_detail layout, so that the binding
    // returned for that layout id is of this type and the cast succeeds.
    return (ActivityMsgDetailBinding)bind(component, view, R.layout.activity_msg_detail);
  }
}
