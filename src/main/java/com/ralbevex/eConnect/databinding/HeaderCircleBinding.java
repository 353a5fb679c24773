/*
 * Holds the RecyclerView and title TextView of the header_circle layout and gives static inflate
 * and bind entry points that return this type. It declares no data-binding variables, so these two
 * fields are all it exposes. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.header_circle, and the bind overloads reach ViewDataBinding.bind with that id, filling
 * in the default component where none is given.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;

public abstract class HeaderCircleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Only stores the two views it is given and passes _localFieldCount on to the superclass.
   */
  public HeaderCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static HeaderCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload with a parent and attachToRoot false when the new view will be added to that
   * parent later.
   */
  @NonNull
  public static HeaderCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCircleBinding>inflateInternal(inflater, R.layout.header_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCircleBinding>inflateInternal(inflater, R.layout.header_circle, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from header_circle instead of inflating a new
   * one.
   */
  public static HeaderCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass bind returns for this layout id.
    return (HeaderCircleBinding)bind(component, view, R.layout.header_circle);
  }
}
