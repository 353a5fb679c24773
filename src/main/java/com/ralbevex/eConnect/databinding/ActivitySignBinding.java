/*
 * Declares the views of the sign layout that callers reach directly, the SignVM slot, and static
 * factories that inflate or bind that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads all go
 * through R.layout.activity_sign and return the concrete subclass that implements setViewModel.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.SignVM;

public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutNav;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final View viewStatusBar;

  @Bindable
  public SignVM mViewModel;

  /**
   * The view parameters come in a different order from the field declarations, and subclasses must
   * pass them in this parameter order.
   */
  public ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCompany, CheckBox cbAgree, TextView tvAgreement, ImageView ivLogo,
      RelativeLayout layoutNav, TextView tvTitle, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompany = aboutCompany;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
    this.ivLogo = ivLogo;
    this.layoutNav = layoutNav;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * In ActivitySignBindingImpl this stores the model in mViewModel, marks it dirty and requests a
   * rebind, and getViewModel returns that stored value.
   */
  public abstract void setViewModel(@Nullable SignVM viewModel);

  @Nullable
  public SignVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller attaches the returned
    // root itself.
    return (ActivitySignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to that parent.
    return (ActivitySignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind attaches a binding to a view already inflated from activity_sign instead of inflating a
    // new one.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
