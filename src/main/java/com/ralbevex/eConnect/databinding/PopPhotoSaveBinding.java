/*
 * Gives typed access to the single save Button of the pop_photo_save layout and provides static
 * factories to inflate that layout or wrap a view already inflated from it. The plain overloads
 * supply DataBindingUtil's default component and pass through to deprecated workers, which do the
 * bind or inflate for R.layout.pop_photo_save and cast to this type. The button reference is set
 * once by the subclass constructor and is read-only for callers.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;

public abstract class PopPhotoSaveBinding extends ViewDataBinding {
  @NonNull
  public final Button photoSaveBtn;

  /**
   * _localFieldCount sizes the base class's observable tracking; the button is stored as a final
   * field and never replaced.
   */
  public PopPhotoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button photoSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoSaveBtn = photoSaveBtn;
  }

  /**
   * The view should be the root of a pop_photo_save layout, since the worker binds it against that
   * layout id.
   */
  public static PopPhotoSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static PopPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopPhotoSaveBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding resolved for R.layout.pop_photo_save is this type.
    return (PopPhotoSaveBinding)bind(bindingComponent, view, R.layout.pop_photo_save);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopPhotoSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_photo_save, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static PopPhotoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false keeps the new tree unattached.
    return (PopPhotoSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_photo_save, null, false, bindingComponent);
  }
}
