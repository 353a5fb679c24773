/*
 * Exposes the single EmojiconGridView of the pop_emoji layout as a public final field. The inflate
 * and bind factories feed DataBindingUtil's default component into the overloads that take one,
 * which work on R.layout.pop_emoji through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass passes the view to the constructor.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.library_emoji.EmojiconGridView;

public abstract class PopEmojiBinding extends ViewDataBinding {
  @NonNull
  public final EmojiconGridView emojiView;

  /**
   * _localFieldCount goes to ViewDataBinding, and emojiView is stored once.
   */
  public PopEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiconGridView emojiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiView = emojiView;
  }

  @NonNull
  public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopEmojiBinding>inflateInternal(inflater, R.layout.pop_emoji, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false leaves the inflated view unattached.
    return ViewDataBinding.<PopEmojiBinding>inflateInternal(inflater, R.layout.pop_emoji, null, false, component);
  }

  public static PopEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's binding having been made for R.layout.pop_emoji.
    return (PopEmojiBinding)bind(component, view, R.layout.pop_emoji);
  }
}
