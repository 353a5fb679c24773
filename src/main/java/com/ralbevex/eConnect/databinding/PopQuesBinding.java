/*
 * Exposes typed references to the fifteen views of the pop_ques layout. They are a title, a score
 * area with a rating bar, a RecyclerView and a result text, two question blocks each with a labels
 * title, a LabelsView and an EditText, and cancel and confirm texts. Static factories inflate that
 * layout or wrap a view already inflated from it. The plain overloads add DataBindingUtil's
 * default component and call deprecated workers, which bind or inflate R.layout.pop_ques and cast
 * to this type. Every field is final and set once by the subclass constructor, so callers only
 * read them.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.widget.view.LabelsView;

public abstract class PopQuesBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout quesLayout1;

  @NonNull
  public final LinearLayout quesLayout2;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText ques1Edit;

  @NonNull
  public final LabelsView ques1Labels;

  @NonNull
  public final TextView ques1LabelsTitle;

  @NonNull
  public final EditText ques2Edit;

  @NonNull
  public final LabelsView ques2Labels;

  @NonNull
  public final TextView ques2LabelsTitle;

  @NonNull
  public final AppCompatRatingBar quesRatingBar;

  @NonNull
  public final RecyclerView npsList;

  @NonNull
  public final TextView quesResult;

  /**
   * Parameter order is significant: the subclass passes views positionally, so reordering these
   * parameters would silently swap same-typed views such as cancelBtn and confirmBtn, or ques1Edit
   * and ques2Edit.
   */
  public PopQuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, LinearLayout quesLayout1, LinearLayout quesLayout2,
      LinearLayout scoreLayout, TextView titleText, EditText ques1Edit, LabelsView ques1Labels,
      TextView ques1LabelsTitle, EditText ques2Edit, LabelsView ques2Labels,
      TextView ques2LabelsTitle, AppCompatRatingBar quesRatingBar, RecyclerView npsList,
      TextView quesResult) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below copies one constructor parameter into the final field of the same
    // name; none is changed later.
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.quesLayout1 = quesLayout1;
    this.quesLayout2 = quesLayout2;
    this.scoreLayout = scoreLayout;
    this.titleText = titleText;
    this.ques1Edit = ques1Edit;
    this.ques1Labels = ques1Labels;
    this.ques1LabelsTitle = ques1LabelsTitle;
    this.ques2Edit = ques2Edit;
    this.ques2Labels = ques2Labels;
    this.ques2LabelsTitle = ques2LabelsTitle;
    this.quesRatingBar = quesRatingBar;
    this.npsList = npsList;
    this.quesResult = quesResult;
  }

  /**
   * The view should be the root of a pop_ques layout, since the worker binds against that layout
   * id.
   */
  public static PopQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the tree is also
   * added to it.
   */
  @NonNull
  public static PopQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopQuesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding resolved for R.layout.pop_ques being this type.
    return (PopQuesBinding)bind(bindingComponent, view, R.layout.pop_ques);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path for this layout ends in this call or the detached variant below.
    return (PopQuesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_ques, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the returned tree is detached.
   */
  @NonNull
  public static PopQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false keeps the tree unattached and without parent layout
    // parameters.
    return (PopQuesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_ques, null, false, bindingComponent);
  }
}
