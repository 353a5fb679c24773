/*
 * Declares the view handles and view-model slot for the publish screen's layout. It also offers
 * static factories that inflate R.layout.activity_publish or bind an already inflated view. Each
 * factory ends in ViewDataBinding, either inflateInternal or bind, which returns the concrete
 * subclass that fills these fields. Callers then pass a PublishVM through setViewModel. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.moment.vm.PublishVM;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.library_emoji.EmojiconEditText;
import com.ralbevex.module.base.widget.imageview.bga_moment.BGASortableNinePhotoLayout;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EmojiconEditText edContent;

  @NonNull
  public final LabelsView topicLabels;

  @NonNull
  public final BGASortableNinePhotoLayout imageLayout;

  @NonNull
  public final ImageView linkCoverView;

  @NonNull
  public final ConstraintLayout reprintLayout;

  @NonNull
  public final TextView linkTitleView;

  @NonNull
  public final RelativeLayout publicLayout;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; assigning this public
   * field directly schedules nothing, so the views would keep showing the old model.
   */
  @Bindable
  public PublishVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass can register. The
   * view arguments arrive already cast from the mapped bindings array and are stored once, so
   * these handles never change for the life of the binding.
   */
  public ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, EmojiconEditText edContent, LabelsView topicLabels,
      BGASortableNinePhotoLayout imageLayout, ImageView linkCoverView,
      ConstraintLayout reprintLayout, TextView linkTitleView, RelativeLayout publicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.edContent = edContent;
    this.topicLabels = topicLabels;
    this.imageLayout = imageLayout;
    this.linkCoverView = linkCoverView;
    this.reprintLayout = reprintLayout;
    this.linkTitleView = linkTitleView;
    this.publicLayout = publicLayout;
  }

  public abstract void setViewModel(@Nullable PublishVM viewModel);

  @Nullable
  public PublishVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must add
    // the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for R.layout.activity_publish; with attachToRoot true the
    // inflated tree is also added to root.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id passed here, so view should be the root
    // inflated from activity_publish for the cast to succeed.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
