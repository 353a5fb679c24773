/*
 * Gives typed access to the pop_topic layout's CustomScrollView, its LabelsView and an EditText,
 * and offers static factories to inflate that layout or wrap a view already inflated from it. The
 * plain overloads add DataBindingUtil's default component and call deprecated workers, which bind
 * or inflate R.layout.pop_topic and cast the result to this type. The three view references are
 * final and set once through the constructor by a concrete subclass, so callers only read them.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.view.CustomScrollView;
import com.ralbevex.eConnect.widget.view.LabelsView;

public abstract class PopTopicBinding extends ViewDataBinding {
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final EditText editText;

  /**
   * Parameters are taken positionally, so a subclass must pass the scroll view, labels view and
   * edit text in this order.
   */
  public PopTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomScrollView scrollView, LabelsView labelsView, EditText editText) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.labelsView = labelsView;
    this.editText = editText;
  }

  /**
   * The view should be the root of a pop_topic layout, since the worker binds against that layout
   * id.
   */
  public static PopTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopTopicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding resolved for R.layout.pop_topic being a PopTopicBinding.
    return (PopTopicBinding)bind(bindingComponent, view, R.layout.pop_topic);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_topic, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the returned tree is detached.
   */
  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false keeps the new tree unattached and without parent layout
    // parameters.
    return (PopTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_topic, null, false, bindingComponent);
  }
}
