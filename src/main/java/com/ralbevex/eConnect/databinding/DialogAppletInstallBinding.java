/*
 * Binds the dialog_applet_install layout, with a logo image, a name label, a progress bar and a
 * progress label, and exposes those four views as final fields. It declares no variables. The
 * static inflate and bind factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_applet_install.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class DialogAppletInstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView installLogoImg;

  @NonNull
  public final TextView installNameTv;

  @NonNull
  public final ProgressBar installProgress;

  @NonNull
  public final TextView installProgressTv;

  /**
   * The subclass passes these views in this order from slots 1 to 4 of its lookup array, with zero
   * local fields.
   */
  public DialogAppletInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView installLogoImg, TextView installNameTv, ProgressBar installProgress,
      TextView installProgressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installLogoImg = installLogoImg;
    this.installNameTv = installNameTv;
    this.installProgress = installProgress;
    this.installProgressTv = installProgressTv;
  }

  @NonNull
  public static DialogAppletInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppletInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppletInstallBinding>inflateInternal(inflater, R.layout.dialog_applet_install, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppletInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppletInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<DialogAppletInstallBinding>inflateInternal(inflater, R.layout.dialog_applet_install, null, false, component);
  }

  public static DialogAppletInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppletInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_applet_install instead of creating a new one.
    return (DialogAppletInstallBinding)bind(component, view, R.layout.dialog_applet_install);
  }
}
