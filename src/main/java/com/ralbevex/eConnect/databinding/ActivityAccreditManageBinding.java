package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.AccreditManageVM;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public abstract class ActivityAccreditManageBinding extends ViewDataBinding {

    /**
     * <p>A generated Binding constructor.</p>
     * <p>Sets all the necessary data bindings and views.</p>
     *
     * @param bindingComponent The binding component.
     * @param view             The view.
     * @param localFieldCount  The local field count.
     * @param accreditRecycler the {@link RecyclerView} instance of the view at R.id.accredit_rv.
     */
    public ActivityAccreditManageBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView accreditRecycler) {
        // The subclass passes 0 here, since this layout registers no observable fields.
        super(bindingComponent, view, localFieldCount);
        // accreditRecycler comes from slot 2, R.id.accredit_rv. Nothing in this class sets an
        // adapter or layout manager on it.
        this.accreditRecycler = accreditRecycler;
    }

    /**
     * <p>The instance of the {@link RecyclerView} at <code>R.id.accredit_rv</code></p>
     */
    @NonNull
    public final RecyclerView accreditRecycler;
    /**
     * <p>The generated data binding field variable.</p>
     * <p>Field <code>ActivityAccreditManageBinding.viewModel</code></p>
     */
    @Bindable
    public AccreditManageVM viewModel;

    /**
     * <p>Set binding variable <code>ActivityAccreditManageBinding.viewModel</code></p>
     *
     * @param viewModel <p>Field value it needs in order to set</p>
     */
    public abstract void setViewModel(@Nullable AccreditManageVM viewModel);

    /**
     * <p>getter for the binding variable {@link #viewModel}.</p>
     *
     * @return viewModel <p>Field value it needs in order to get</p>
     **/
    @Nullable
    public AccreditManageVM getViewModel() {
        // Returns the field as last set. It is null until setViewModel runs, and reading it starts
        // no rebind.
        return viewModel;
    }

    /**
     * <p>Bind to a View.</p>
     * <p>This method uses the default {@link DataBindingComponent}.</p>
     *
     * @param view The view to bind to.
     * @return The ViewBinding of type ActivityAccreditManageBinding.
     */
    public static ActivityAccreditManageBinding bind(@NonNull View view) {
        // Uses the default component. Otherwise the same as the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Bind to a View with a DataBindingComponent.</p>
     * <p>The root of the view must come from a layout file, and therefore have a {@link ViewDataBinding} attached to it.</p>
     *
     * @param view             The view to bind to.
     * @param bindingComponent The {@link DataBindingComponent} to bind with.
     * @return The ViewBinding of type ActivityAccreditManageBinding.
     */
    @Deprecated
    public static ActivityAccreditManageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds when the view was inflated from
        // activity_accredit_manage.
        return (ActivityAccreditManageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_accredit_manage);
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
    public static ActivityAccreditManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a parent view group.</p>
     *
     * @param inflater             The layout inflater to use.
     * @param root                 The root view group.
     * @param attachToRoot         True to inflate as a child view.
     * @param bindingComponent     The binding component.
     * @return The generated ViewBinding of type ActivityAccreditManageBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAccreditManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflate the data binding layout of type R.layout.activity_accredit_manage
        return (ActivityAccreditManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_accredit_manage, root, attachToRoot, bindingComponent);
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater.</p>
     * <p>This method uses a default {@link DataBindingComponent}.</p>
     *
     * @param inflater The layout inflater to use.
     * @return The generated ViewBinding.
     */
    @NonNull
    public static ActivityAccreditManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the top view gets no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * <p>Inflate a ViewBinding with a layout inflater and a binding component.</p>
     * <p><b>Note</b>: This method sets the parent view to null.</p>
     *
     * @param inflater         The layout inflater to use.
     * @param bindingComponent The binding component.
     * @return The generated ViewBinding of type ActivityAccreditManageBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAccreditManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_accredit_manage without a parent view
        return (ActivityAccreditManageBinding) inflate(inflater, (ViewGroup) null, false, bindingComponent);
    }

}
