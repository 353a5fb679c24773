/*
 * Exposes seven views of the activity_media layout as final fields: three RecyclerViews, a search
 * EditText, two ImageViews and a tab LinearLayout. It also holds a MediaListVM variable. Instances
 * come from the inflate overloads, which inflate R.layout.activity_media, or from bind on an
 * already inflated view. ViewDataBinding then builds the concrete subclass, which fills the
 * fields, registers the view model's observables and pushes their values into the views.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.specialty.vm.MediaListVM;

@SuppressWarnings("ALL")
public abstract class ActivityMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView articleDataRv;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ImageView labelScreenBtn;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RecyclerView videoDataRv;

  @Bindable
  public MediaListVM viewModel;

  /**
   * Each view is assigned once; the subclass passes them in from fixed slots of its mapped view
   * array, and _localFieldCount tells the parent how many observables it tracks.
   */
  public ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleDataRv, EditText edSearch, RecyclerView listRv, ImageView labelScreenBtn,
      ImageView searchIcon, LinearLayout tabContainer, RecyclerView videoDataRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleDataRv = articleDataRv;
    this.edSearch = edSearch;
    this.listRv = listRv;
    this.labelScreenBtn = labelScreenBtn;
    this.searchIcon = searchIcon;
    this.tabContainer = tabContainer;
    this.videoDataRv = videoDataRv;
  }

  public static @NonNull ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached hierarchy for the caller to attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_media, null, false, component);
  }

  public static @NonNull ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static @NonNull ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root supplies layout parameters but the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_media, root, attachToRoot, component);
  }

  public static ActivityMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view came from activity_media.
    return (ActivityMediaBinding)bind(component, view, R.layout.activity_media);
  }

  public abstract void setViewModel(@Nullable MediaListVM viewModel);

  @Nullable
  public MediaListVM getViewModel() {
    // Returns the last value given to setViewModel, and null before that.
    return viewModel;
  }
}
