package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public abstract class ActivityAccountBinding extends ViewDataBinding {

    /**
     * <p>A generated Binding constructor.</p>
     * <p>Sets all the necessary data bindings and views.</p>
     *
     * @param bindingComponent The binding component.
     * @param view             The view.
     * @param localFieldCount  The local field count.
     * @param authLayout       the {@link ConstraintLayout} instance of the view at R.id.account_auth.
     * @param authStateText    the {@link TextView} instance of the view at R.id.account_auth_state.
     * @param authText         the {@link TextView} instance of the view at R.id.account_auth_tv.
     * @param dairyArrowText   the {@link TextView} instance of the view at R.id.account_dairy_arrow.
     * @param phoneText        the {@link TextView} instance of the view at R.id.account_phone.
     * @param pwdText          the {@link TextView} instance of the view at R.id.account_pwd.
     * @param sheepLayout      the {@link ConstraintLayout} instance of the view at R.id.account_sheep.
     * @param sheepImage       the {@link ImageView} instance of the view at R.id.account_sheep_img.
     * @param sheepText        the {@link TextView} instance of the view at R.id.account_sheep_tv.
     * @param wxLayout         the {@link ConstraintLayout} instance of the view at R.id.account_wx.
     * @param wxArrowText      the {@link TextView} instance of the view at R.id.account_wx_arrow.
     * @param wxImage          the {@link ImageView} instance of the view at R.id.account_wx_img.
     * @param wxText           the {@link TextView} instance of the view at R.id.account_wx_tv.
     */
    public ActivityAccountBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout authLayout, TextView authStateText, TextView authText, TextView dairyArrowText, TextView phoneText, TextView pwdText, ConstraintLayout sheepLayout, ImageView sheepImage, TextView sheepText, ConstraintLayout wxLayout, TextView wxArrowText, ImageView wxImage, TextView wxText) {
        // The subclass passes 0 here, since this layout registers no observable fields.
        super(bindingComponent, view, localFieldCount);
        // Parameter order must match the subclass's casts: authLayout comes from slot 12,
        // authStateText from 14 and authText from 13.
        this.authLayout = authLayout;
        this.authStateText = authStateText;
        this.authText = authText;
        // dairyArrowText comes from slot 11, R.id.account_dairy_arrow.
        this.dairyArrowText = dairyArrowText;
        // phoneText comes from slot 3 and pwdText from slot 2, the reverse of parameter order.
        this.phoneText = phoneText;
        this.pwdText = pwdText;
        // sheepLayout, sheepImage and sheepText come from slots 8, 10 and 9. The image and text
        // slots do not follow parameter order.
        this.sheepLayout = sheepLayout;
        this.sheepImage = sheepImage;
        this.sheepText = sheepText;
        // wxLayout, wxArrowText, wxImage and wxText come from slots 4, 7, 6 and 5.
        this.wxLayout = wxLayout;
        this.wxArrowText = wxArrowText;
        this.wxImage = wxImage;
        // None of these views is bound to data. The only bound view, the header image, is kept
        // private in the subclass.
        this.wxText = wxText;
    }

    /**
     * <p>The instance of the {@link ConstraintLayout} at <code>R.id.account_auth</code></p>
     */
    @NonNull
    public final ConstraintLayout authLayout;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_auth_state</code></p>
     */
    @NonNull
    public final TextView authStateText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_auth_tv</code></p>
     */
    @NonNull
    public final TextView authText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_dairy_arrow</code></p>
     */
    @NonNull
    public final TextView dairyArrowText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_phone</code></p>
     */
    @NonNull
    public final TextView phoneText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_pwd</code></p>
     */
    @NonNull
    public final TextView pwdText;

    /**
     * <p>The instance of the {@link ConstraintLayout} at <code>R.id.account_sheep</code></p>
     */
    @NonNull
    public final ConstraintLayout sheepLayout;

    /**
     * <p>The instance of the {@link ImageView} at <code>R.id.account_sheep_img</code></p>
     */
    @NonNull
    public final ImageView sheepImage;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_sheep_tv</code></p>
     */
    @NonNull
    public final TextView sheepText;

    /**
     * <p>The instance of the {@link ConstraintLayout} at <code>R.id.account_wx</code></p>
     */
    @NonNull
    public final ConstraintLayout wxLayout;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_wx_arrow</code></p>
     */
    @NonNull
    public final TextView wxArrowText;

    /**
     * <p>The instance of the {@link ImageView} at <code>R.id.account_wx_img</code></p>
     */
    @NonNull
    public final ImageView wxImage;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.account_wx_tv</code></p>
     */
    @NonNull
    public final TextView wxText;
    /**
     * <p>The generated data binding field variable.</p>
     * <p>Field <code>ActivityAccountBinding.viewModel</code></p>
     */
    @Bindable
    public BaseVM viewModel;

    /**
     * <p>Set binding variable <code>ActivityAccountBinding.viewModel</code></p>
     *
     * @param viewModel <p>Field value it needs in order to set</p>
     */
    public abstract void setViewModel(@Nullable BaseVM viewModel);

    /**
     * <p>getter for the binding variable {@link #viewModel}.</p>
     *
     * @return viewModel <p>Field value it needs in order to get</p>
     **/
    @Nullable
    public BaseVM getViewModel() {
        // The declared type is BaseVM, so any subtype can be set. Binding reads only its
        // refreshCommand.
        return viewModel;
    }

    /**
     * <p>Bind to a View.</p>
     * <p>This method uses the default {@link DataBindingComponent}.</p>
     *
     * @param view The view to bind to.
     * @return The ViewBinding of type ActivityAccountBinding.
     */
    public static ActivityAccountBinding bind(@NonNull View view) {
        // Uses the default component. Otherwise the same as the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Bind to a View with a DataBindingComponent.</p>
     * <p>The root of the view must come from a layout file, and therefore have a {@link ViewDataBinding} attached to it.</p>
     *
     * @param view             The view to bind to.
     * @param bindingComponent The {@link DataBindingComponent} to bind with.
     * @return The ViewBinding of type ActivityAccountBinding.
     */
    @Deprecated
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds when the view was inflated from
        // activity_account.
        return (ActivityAccountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_account);
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a parent view group.</p>
     * <p>This method uses a default {@link DataBindingComponent}.</p>
     *
     * @param inflater   The layout inflater to use.
     * @param root       The root view group.
     * @param attachToRoot True to inflate as a child view.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the tree is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a parent view group.</p>
     *
     * @param inflater             The layout inflater to use.
     * @param root                 The root view group.
     * @param attachToRoot         True to inflate as a child view.
     * @param bindingComponent     The binding component.
     * @return The generated ViewBinding of type ActivityAccountBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflate the data binding layout of type R.layout.activity_account
        return (ActivityAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, bindingComponent);
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater.</p>
     * <p>This method uses a default {@link DataBindingComponent}.</p>
     *
     * @param inflater The layout inflater to use.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the top view has no layout parameters from a container yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a binding component.</p>
     * <p><b>Note</b>: This method sets the parent view to null.</p>
     *
     * @param inflater         The layout inflater to use.
     * @param bindingComponent The binding component.
     * @return The generated ViewBinding of type ActivityAccountBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_account without a parent view
        return (ActivityAccountBinding) inflate(inflater, (ViewGroup) null, false, bindingComponent);
    }

}
