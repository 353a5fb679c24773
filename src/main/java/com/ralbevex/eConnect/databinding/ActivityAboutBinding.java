package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.AboutVM;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public abstract class ActivityAboutBinding extends ViewDataBinding {

    /**
     * <p>A generated Binding constructor.</p>
     * <p>Sets all the necessary data bindings and views.</p>
     *
     * @param bindingComponent The binding component.
     * @param view             The view.
     * @param localFieldCount  The local field count.
     * @param ageText          the {@link TextView} instance of the view at R.id.about_age.
     * @param companyText      the {@link TextView} instance of the view at R.id.about_company.
     * @param infoText         the {@link TextView} instance of the view at R.id.about_info.
     * @param logoImage        the {@link CircleImageView} instance of the view at R.id.about_logo.
     * @param toolbarLayout    the {@link RelativeLayout} instance of the view at R.id.about_toolbar.
     * @param updateCard       the {@link CardView} instance of the view at R.id.about_upd.
     * @param versionText      the {@link TextView} showing the version.
     */
    public ActivityAboutBinding(Object bindingComponent, View view, int localFieldCount, TextView ageText, TextView companyText, TextView infoText, CircleImageView logoImage, RelativeLayout toolbarLayout, CardView updateCard, TextView versionText) {
        // The base class takes localFieldCount as the number of observable slots this binding can
        // register. The subclass passes 2: one for VisNew and one for tvVersion.
        super(bindingComponent, view, localFieldCount);
        // These view fields are final and set only here, so a reference a caller holds stays valid
        // for the life of the binding.
        this.ageText = ageText;
        this.companyText = companyText;
        this.infoText = infoText;
        this.logoImage = logoImage;
        this.toolbarLayout = toolbarLayout;
        this.updateCard = updateCard;
        // versionText is the only exposed view whose content the binding rewrites, on every
        // rebind. The others are only looked up by id.
        this.versionText = versionText;
    }

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.about_age</code></p>
     */
    @NonNull
    public final TextView ageText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.about_company</code></p>
     */
    @NonNull
    public final TextView companyText;

    /**
     * <p>The instance of the {@link TextView} at <code>R.id.about_info</code></p>
     */
    @NonNull
    public final TextView infoText;

    /**
     * <p>The instance of the {@link CircleImageView} at <code>R.id.about_logo</code></p>
     */
    @NonNull
    public final CircleImageView logoImage;

    /**
     * <p>The instance of the {@link RelativeLayout} at <code>R.id.about_toolbar</code></p>
     */
    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * <p>The instance of the {@link CardView} at <code>R.id.about_upd</code></p>
     */
    @NonNull
    public final CardView updateCard;

    /**
     * <p>The {@link TextView} showing the version.</p>
     */
    @NonNull
    public final TextView versionText;
    /**
     * <p>The generated data binding field variable.</p>
     * <p>Field <code>ActivityAboutBinding.viewModel</code></p>
     */
    @Bindable
    public AboutVM viewModel;

    /**
     * <p>Set binding variable <code>ActivityAboutBinding.viewModel</code></p>
     *
     * @param viewModel <p>Field value it needs in order to set</p>
     */
    public abstract void setViewModel(@Nullable AboutVM viewModel);

    /**
     * <p>getter for the binding variable {@link #viewModel}.</p>
     *
     * @return viewModel <p>Field value it needs in order to get</p>
     **/
    @Nullable
    public AboutVM getViewModel() {
        // Returns the field as last set. It is null until setViewModel runs, and reading it starts
        // no rebind.
        return viewModel;
    }

    /**
     * <p>Bind to a View.</p>
     * <p>This method uses the default {@link DataBindingComponent}.</p>
     *
     * @param view The view to bind to.
     * @return The ViewBinding of type ActivityAboutBinding.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Behaves like the deprecated overload called with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Bind to a View with a DataBindingComponent.</p>
     * <p>The root of the view must come from a layout file, and therefore have a {@link ViewDataBinding} attached to it.</p>
     *
     * @param view             The view to bind to.
     * @param bindingComponent The {@link DataBindingComponent} to bind with.
     * @return The ViewBinding of type ActivityAboutBinding.
     */
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id decides which binding class is built, so the cast holds when the view was
        // inflated from activity_about.
        return (ActivityAboutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_about);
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
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a parent view group.</p>
     *
     * @param inflater             The layout inflater to use.
     * @param root                 The root view group.
     * @param attachToRoot         True to inflate as a child view.
     * @param bindingComponent     The binding component.
     * @return The generated ViewBinding of type ActivityAboutBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflate the data binding layout of type R.layout.activity_about
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater.</p>
     * <p>This method uses a default {@link DataBindingComponent}.</p>
     *
     * @param inflater The layout inflater to use.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the top view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a binding component.</p>
     * <p><b>Note</b>: This method sets the parent view to null.</p>
     *
     * @param inflater         The layout inflater to use.
     * @param bindingComponent The binding component.
     * @return The generated ViewBinding of type ActivityAboutBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_about without a parent view
        return (ActivityAboutBinding) inflate(inflater, (ViewGroup) null, false, bindingComponent);
    }

}
