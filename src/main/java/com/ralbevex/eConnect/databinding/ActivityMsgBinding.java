/*
 * Abstract binding for the activity_msg layout that exposes three ImageViews and four TextViews as
 * public final fields and holds a MsgBoxVM view model. The constructor only stores the views it is
 * handed; a subclass picks them out of the inflated layout and supplies setViewModel. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call the ViewDataBinding helpers with R.layout.activity_msg.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.msg.MsgBoxVM;

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView fansIcon;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value passed to setViewModel; null before the first call, so getViewModel may
   * return null.
   */
  @Bindable
  public MsgBoxVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed to
   * ViewDataBinding unchanged.
   */
  public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentIcon, TextView commentText, ImageView fansIcon, TextView fansText,
      ImageView likeIcon, TextView likeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.fansIcon = fansIcon;
    this.fansText = fansText;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MsgBoxVM viewModel);

  @Nullable
  public MsgBoxVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root detached from any view group.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
