/*
 * Declares what callers can reach in the applet screen layout: a label, a compile TextView, a
 * RecyclerView, a TabLayout with its ViewPager, and the AppletVM held in mViewModel. The concrete
 * subclass supplies the views through the constructor and implements setViewModel, and
 * getViewModel returns the stored field. Static inflate overloads pass R.layout.activity_applet to
 * inflateInternal and fall back to the default binding component. bind attaches to a view already
 * inflated from that layout.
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
import androidx.viewpager.widget.ViewPager;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.applet.vm.AppletVM;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAppletBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView compileButton;

  @Bindable
  public AppletVM mViewModel;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  public ActivityAppletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, RecyclerView recyclerView, TextView compileButton, TabLayout tabs,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.recyclerView = recyclerView;
    this.compileButton = compileButton;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the view model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AppletVM viewModel);

  @Nullable
  public AppletVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppletBinding>inflateInternal(inflater, R.layout.activity_applet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppletBinding>inflateInternal(inflater, R.layout.activity_applet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_applet, using the default binding component.
   */
  public static ActivityAppletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppletBinding)bind(component, view, R.layout.activity_applet);
  }
}
