/*
 * Binds the pop_subject layout, which offers a choice between a personal and an institution
 * option, each with a round image, a text, a container and a check icon, plus a confirm button.
 * Besides final view references, it holds a bindable ObservableBoolean, personalChecked, which the
 * concrete subclass uses to decide which check icon is visible. Callers set it through the
 * abstract setPersonalChecked so the subclass can register for changes; the getter only returns
 * the stored reference. Static factories inflate R.layout.pop_subject or wrap an existing view,
 * with the plain overloads adding DataBindingUtil's default component.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PopSubjectBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final CircleImageView institutionImg;

  @NonNull
  public final RelativeLayout institutionLayout;

  @NonNull
  public final ImageView institutionCheckIcon;

  @NonNull
  public final TextView institutionText;

  @NonNull
  public final CircleImageView personalImg;

  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final ImageView personalCheckIcon;

  @NonNull
  public final TextView personalText;

  /**
   * Mutable and nullable, unlike the view fields; assigning it directly skips change registration,
   * so writes should go through setPersonalChecked.
   */
  @Bindable
  public ObservableBoolean personalChecked;

  /**
   * Parameters are positional: the two CircleImageViews, the two RelativeLayouts, the two check
   * ImageViews and the two TextViews each share a type, so swapping their order would wire
   * personal views to institution fields without any cast error.
   */
  public PopSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBtn, CircleImageView institutionImg, RelativeLayout institutionLayout,
      ImageView institutionCheckIcon, TextView institutionText, CircleImageView personalImg,
      RelativeLayout personalLayout, ImageView personalCheckIcon, TextView personalText) {
    // _localFieldCount sizes the base class's list of observed objects; the subclass passes 1 for
    // personalChecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.institutionImg = institutionImg;
    this.institutionLayout = institutionLayout;
    this.institutionCheckIcon = institutionCheckIcon;
    this.institutionText = institutionText;
    this.personalImg = personalImg;
    this.personalLayout = personalLayout;
    this.personalCheckIcon = personalCheckIcon;
    this.personalText = personalText;
  }

  /**
   * Implementations store the value, subscribe to it and schedule a rebind so the check icons
   * follow it.
   */
  public abstract void setPersonalChecked(@Nullable ObservableBoolean personalChecked);

  @Nullable
  public ObservableBoolean getPersonalChecked() {
    return personalChecked;
  }

  /**
   * The view should be the root of a pop_subject layout, because the worker binds against that
   * layout id.
   */
  public static PopSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static PopSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopSubjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding resolved for R.layout.pop_subject being this type.
    return (PopSubjectBinding)bind(bindingComponent, view, R.layout.pop_subject);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopSubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_subject, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static PopSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the tree unattached.
    return (PopSubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_subject, null, false, bindingComponent);
  }
}
