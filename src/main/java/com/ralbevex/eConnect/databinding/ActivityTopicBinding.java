/*
 * Binds the activity_topic layout, a coordinator with a collapsing app bar, a toolbar, tabs and a
 * view pager, to a TopicVM. It exposes eleven views as final fields. The static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or bind with R.layout.activity_topic. The
 * subclass implements setViewModel and the work of pushing topic values into the text views and
 * the command into the action view.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.moment.vm.TopicVM;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityTopicBinding extends ViewDataBinding {
  /**
   * Current TopicVM, which is null until setViewModel is called. The subclass reads it at the
   * start of each binding pass.
   */
  @Bindable
  public TopicVM mViewModel;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView participantText;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView topicLabel;

  @NonNull
  public final TextView topicHeading;

  @NonNull
  public final LinearLayout topicTitleLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Views arrive already cast from the subclass's lookup array. The order of these parameters must
   * match the array slots the subclass passes, or views would land in the wrong fields.
   */
  public ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, TextView actionView,
      TextView participantText, com.google.android.material.tabs.TabLayout tabLayout,
      androidx.appcompat.widget.Toolbar toolbar, TextView topicLabel, TextView topicHeading,
      LinearLayout topicTitleLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.actionView = actionView;
    this.participantText = participantText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topicLabel = topicLabel;
    this.topicHeading = topicHeading;
    this.topicTitleLayout = topicTitleLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TopicVM viewModel);

  @Nullable
  public TopicVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root belongs to no container
    // until the caller adds it.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which wraps a view already inflated from activity_topic.
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
