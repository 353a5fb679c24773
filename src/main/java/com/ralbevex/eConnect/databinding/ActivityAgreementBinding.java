package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public abstract class ActivityAgreementBinding extends ViewDataBinding {

    /**
     * <p>A generated Binding constructor.</p>
     * <p>Sets all the necessary data bindings and views.</p>
     *
     * @param bindingComponent The binding component.
     * @param view             The view.
     * @param localFieldCount  The local field count.
     * @param agreementWeb     the {@link WebView} instance of the layout.
     */
    public ActivityAgreementBinding(Object bindingComponent, View view, int localFieldCount, WebView agreementWeb) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(bindingComponent, view, localFieldCount);
        // The only view this binding exposes. It is final, so a caller may hold it as long as the
        // binding.
        this.agreementWeb = agreementWeb;
    }

    /**
     * <p>The {@link WebView} instance of the layout.</p>
     */
    @NonNull
    public final WebView agreementWeb;
    /**
     * <p>The generated data binding field variable.</p>
     * <p>Field <code>ActivityAgreementBinding.viewModel</code></p>
     */
    @Bindable
    public BaseVM mViewModel;

    /**
     * <p>Set binding variable <code>ActivityAgreementBinding.viewModel</code></p>
     *
     * @param viewModel <p>Field value it needs in order to set</p>
     */
    public abstract void setViewModel(@Nullable BaseVM viewModel);

    /**
     * <p>getter for the binding variable {@link #mViewModel}.</p>
     *
     * @return viewModel <p>Field value it needs in order to get</p>
     **/
    @Nullable
    public BaseVM getViewModel() {
        // Returns the field as last set. It is null until setViewModel runs, and reading it starts
        // no rebind.
        return mViewModel;
    }

    /**
     * <p>Bind to a View.</p>
     * <p>This method uses the default {@link DataBindingComponent}.</p>
     *
     * @param view The view to bind to.
     * @return The ViewBinding of type ActivityAgreementBinding.
     */
    public static ActivityAgreementBinding bind(@NonNull View view) {
        // Uses the default component. Otherwise the same as the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Bind to a View with a DataBindingComponent.</p>
     * <p>The root of the view must come from a layout file, and therefore have a {@link ViewDataBinding} attached to it.</p>
     *
     * @param view             The view to bind to.
     * @param bindingComponent The {@link DataBindingComponent} to bind with.
     * @return The ViewBinding of type ActivityAgreementBinding.
     */
    @Deprecated
    public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds when the view was inflated from
        // activity_agreement.
        return (ActivityAgreementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_agreement);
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
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
     * @return The generated ViewBinding of type ActivityAgreementBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflate the data binding layout of type R.layout.activity_agreement
        return (ActivityAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater.</p>
     * <p>This method uses a default {@link DataBindingComponent}.</p>
     *
     * @param inflater The layout inflater to use.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the top view has no layout parameters from a container yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a binding component.</p>
     * <p><b>Note</b>: This method sets the parent view to null.</p>
     *
     * @param inflater         The layout inflater to use.
     * @param bindingComponent The binding component.
     * @return The generated ViewBinding of type ActivityAgreementBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_agreement without a parent view
        return (ActivityAgreementBinding) inflate(inflater, (ViewGroup) null, false, bindingComponent);
    }

}
