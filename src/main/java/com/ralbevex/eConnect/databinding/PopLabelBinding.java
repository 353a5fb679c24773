/*
 * Collects the five views of the pop_label layout into public final fields: two TextViews, a
 * CustomScrollView, a LabelsView and an EditText. The inflate overloads without a component add
 * DataBindingUtil's default one and call the deprecated overloads, which inflate
 * R.layout.pop_label via ViewDataBinding.inflateInternal. bind resolves an existing view through
 * ViewDataBinding.bind with the same id. The class is abstract, so a subclass supplies the views
 * in constructor order.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.view.CustomScrollView;
import com.ralbevex.eConnect.widget.view.LabelsView;

public abstract class PopLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelConfirm;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final CustomScrollView topicContainer;

  @NonNull
  public final LabelsView topicLabels;

  @NonNull
  public final EditText topicSearchEd;

  /**
   * The order is fixed: labelConfirm, popTitle, topicContainer, topicLabels, topicSearchEd.
   * labelConfirm and popTitle are both TextViews, so swapping them would compile and still give
   * each field the other view.
   */
  public PopLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelConfirm, TextView popTitle, CustomScrollView topicContainer,
      LabelsView topicLabels, EditText topicSearchEd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelConfirm = labelConfirm;
    this.popTitle = popTitle;
    this.topicContainer = topicContainer;
    this.topicLabels = topicLabels;
    this.topicSearchEd = topicSearchEd;
  }

  @NonNull
  public static PopLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root supplies layout
    // params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLabelBinding>inflateInternal(inflater, R.layout.pop_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the caller adds the returned root to a container later.
    return ViewDataBinding.<PopLabelBinding>inflateInternal(inflater, R.layout.pop_label, null, false, component);
  }

  public static PopLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose binding was made for R.layout.pop_label.
    return (PopLabelBinding)bind(component, view, R.layout.pop_label);
  }
}
