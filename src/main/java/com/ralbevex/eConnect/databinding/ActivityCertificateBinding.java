/*
 * Base type for the certificate screen's binding. It holds the recycler view and the bindable
 * CertificateVM, and provides static inflate and bind entry points that all resolve to the
 * activity_certificate layout. The forms without a component argument pass DataBindingUtil's
 * default component to the deprecated forms that take one explicitly. A concrete subclass supplies
 * setViewModel and the actual view updates.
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
import com.ralbevex.eConnect.pages.setting.vm.CertificateVM;

public abstract class ActivityCertificateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel reads this field; the subclass's setViewModel writes it and schedules a rebind.
   */
  @Bindable
  public CertificateVM mViewModel;

  public ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The recycler view is found by the subclass through its id and passed in here.
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CertificateVM viewModel);

  @Nullable
  public CertificateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, null, false, component);
  }

  public static ActivityCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create for the view. The cast assumes the view was
    // inflated from activity_certificate.
    return (ActivityCertificateBinding)bind(component, view, R.layout.activity_certificate);
  }
}
