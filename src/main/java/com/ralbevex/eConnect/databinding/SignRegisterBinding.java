/*
 * Declares the typed binding for the sign_register layout, which shares the SignVM view-model type
 * with the password sign-in screen. The generated subclass implements setViewModel and reads
 * mViewModel when it binds. The static factories inflate a new sign_register view tree or wrap an
 * existing one. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated variants, which call the library with R.layout.sign_register.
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

public abstract class SignRegisterBinding extends ViewDataBinding {

    @Bindable
    public SignVM mViewModel;

    public SignRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The count of observable local fields comes from the generated subclass and is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setViewModel(@Nullable SignVM viewModel);

    @Nullable
    public SignVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SignRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached anywhere and layout params from
        // a container are not applied.
        return ViewDataBinding.<SignRegisterBinding>inflateInternal(inflater, R.layout.sign_register, null, false, component);
    }

    @NonNull
    public static SignRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root as part of inflation.
        return ViewDataBinding.<SignRegisterBinding>inflateInternal(inflater, R.layout.sign_register, root, attachToRoot, component);
    }

    public static SignRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the sign_register layout id selects the matching
        // generated class before the cast.
        return (SignRegisterBinding)bind(component, view, R.layout.sign_register);
    }
}
