/*
 * Holds the views of the personal-page layout as public fields, along with the PersonalVM they
 * display. Static factories inflate fragment_personal or bind a view already inflated from it. The
 * constructor only stores view references. Filling them from a PersonalVM is left to the subclass
 * through the abstract setViewModel, and FragmentPersonalBindingImpl does this in its
 * executeBindings. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.PersonalVM;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Visible only while the view model holds no user info, and hidden once a user is present. It
   * shares the view model's loginCommand with the logged-in header.
   */
  @NonNull
  public final ConstraintLayout unloginHeader;

  @NonNull
  public final LinearLayout vipPanel;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final LinearLayout menuItemOne;

  @NonNull
  public final TextView menuItemTwo;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView unloginAvatar;

  @NonNull
  public final LinearLayout menuItemThree;

  @NonNull
  public final LinearLayout insLayout;

  /**
   * Visible only when the user's role id matches "1" or "2", and gone otherwise. It shares this
   * visibility with one plain view in FragmentPersonalBindingImpl.
   */
  @NonNull
  public final LinearLayout loginPanel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout menuItemFour;

  @NonNull
  public final LinearLayout menuItemFive;

  @NonNull
  public final View statusBarSpacer;

  /**
   * Written by setViewModel in FragmentPersonalBindingImpl, which also marks the binding dirty and
   * requests a rebind. Assigning this field directly leaves the views unrefreshed.
   */
  @Bindable
  public PersonalVM mViewModel;

  /**
   * FragmentPersonalBindingImpl passes 1 as _localFieldCount, since the only observable watched is
   * the user info field.
   */
  public FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHeader, ConstraintLayout unloginHeader, LinearLayout vipPanel,
      ImageView vipIcon, TextView vipLabel, TextView profileText, LinearLayout menuItemOne,
      TextView menuItemTwo, CircleImageView avatarImage, CircleImageView unloginAvatar,
      LinearLayout menuItemThree, LinearLayout insLayout, LinearLayout loginPanel, TextView nickname,
      LinearLayout menuItemFour, LinearLayout menuItemFive, View statusBarSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.unloginHeader = unloginHeader;
    this.vipPanel = vipPanel;
    this.vipIcon = vipIcon;
    this.vipLabel = vipLabel;
    this.profileText = profileText;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.avatarImage = avatarImage;
    this.unloginAvatar = unloginAvatar;
    this.menuItemThree = menuItemThree;
    this.insLayout = insLayout;
    this.loginPanel = loginPanel;
    this.nickname = nickname;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.statusBarSpacer = statusBarSpacer;
  }

  public abstract void setViewModel(@Nullable PersonalVM viewModel);

  @Nullable
  public PersonalVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout is inflated detached, and the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_personal, because the deprecated overload casts the base
   * class's result to this type.
   */
  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_personal and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
