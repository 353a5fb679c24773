/*
 * Declares the push-setting screen's layout binding: a public label TextView and a SwitchButton,
 * plus a bindable PushSettingManagerVM. The static inflate and bind methods resolve
 * R.layout.activity_push_setting_manager through ViewDataBinding and return the concrete subclass,
 * which wires the view model to the views. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.PushSettingManagerVM;
import com.ralbevex.eConnect.widget.view.SwitchButton;

public abstract class ActivityPushSettingManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final SwitchButton pushSwitch;

  /**
   * Assigned by the subclass's setViewModel, which also schedules a rebind; writing this public
   * field directly does not.
   */
  @Bindable
  public PushSettingManagerVM mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register; the concrete subclass
   * passes 0. The two views are stored once and never change.
   */
  public ActivityPushSettingManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, SwitchButton pushSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.pushSwitch = pushSwitch;
  }

  public abstract void setViewModel(@Nullable PushSettingManagerVM viewModel);

  @Nullable
  public PushSettingManagerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushSettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushSettingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushSettingManagerBinding>inflateInternal(inflater, R.layout.activity_push_setting_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPushSettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushSettingManagerBinding>inflateInternal(inflater, R.layout.activity_push_setting_manager, null, false, component);
  }

  public static ActivityPushSettingManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSettingManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by layout id, so view should be the root of an
    // activity_push_setting_manager layout for the cast to succeed.
    return (ActivityPushSettingManagerBinding)bind(component, view, R.layout.activity_push_setting_manager);
  }
}
