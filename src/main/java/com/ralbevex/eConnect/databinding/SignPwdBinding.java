/*
 * Declares the typed binding for the sign_pwd layout: it holds the SignVM view model that the
 * generated subclass reads when binding, and offers static inflate and bind factories. Each
 * factory without a component argument fills in DataBindingUtil's default component and delegates
 * to the overload that takes one. That overload inflates or binds R.layout.sign_pwd and returns
 * the result as this type.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.SignVM;

public abstract class SignPwdBinding extends ViewDataBinding {

    @Bindable
    public SignVM mViewModel;

    public SignPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observables the subclass tracks; SignPwdBindingImpl
        // passes 5.
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setViewModel(@Nullable SignVM viewModel);

    @Nullable
    public SignVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SignPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<SignPwdBinding>inflateInternal(inflater, R.layout.sign_pwd, null, false, component);
    }

    @NonNull
    public static SignPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SignPwdBinding>inflateInternal(inflater, R.layout.sign_pwd, root, attachToRoot, component);
    }

    public static SignPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class generated for sign_pwd before the
        // result is cast.
        return (SignPwdBinding)bind(component, view, R.layout.sign_pwd);
    }
}
