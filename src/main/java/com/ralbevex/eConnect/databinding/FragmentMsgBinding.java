/*
 * Abstract binding for the fragment_msg layout: it holds final references to the layout's named
 * views and the bound MsgVM, and its static factories inflate or bind that layout through
 * ViewDataBinding and cast the result to this type. A subclass supplies setViewModel and the code
 * that moves data into the views; this class only stores what its constructor receives.
 */
package com.ralbevex.eConnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;

public abstract class FragmentMsgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeScanIcon;
    @NonNull
    public final ImageView msgActivityLeftIv;
    @NonNull
    public final TextView activityText;
    @NonNull
    public final ImageView msgFarmLeftIv;
    @NonNull
    public final TextView farmText;
    @NonNull
    public final RecyclerView msgRv;
    @NonNull
    public final ImageView msgServerLeftIv;
    @NonNull
    public final TextView serverText;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ImageView msgSystemLeftIv;
    @NonNull
    public final TextView systemText;
    @NonNull
    public final View statusBar;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null
     * until a view model is given.
     */
    @Bindable
    public MsgVM mViewModel;

    /**
     * A subclass must pass the views in exactly this parameter order, and _localFieldCount is the
     * number of observable slots it will register.
     */
    public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView homeScanIcon
        , ImageView msgActivityLeftIv
        , TextView activityText
        , ImageView msgFarmLeftIv
        , TextView farmText
        , RecyclerView msgRv
        , ImageView msgServerLeftIv
        , TextView serverText
        , SwipeRefreshLayout swipeRefreshLayout
        , ImageView msgSystemLeftIv
        , TextView systemText
        , View statusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeScanIcon = homeScanIcon;
        this.msgActivityLeftIv = msgActivityLeftIv;
        this.activityText = activityText;
        this.msgFarmLeftIv = msgFarmLeftIv;
        this.farmText = farmText;
        this.msgRv = msgRv;
        this.msgServerLeftIv = msgServerLeftIv;
        this.serverText = serverText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.msgSystemLeftIv = msgSystemLeftIv;
        this.systemText = systemText;
        this.statusBar = statusBar;
    }
    public abstract void setViewModel(@Nullable MsgVM viewModel);
    @Nullable
    public MsgVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is inflated unattached and gets no layout params from a
        // container.
        return (FragmentMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_msg, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent.
        return (FragmentMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_msg, parent, attachToParent, bindingComponent);
    }
    public static FragmentMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for R.layout.fragment_msg around a view that is
        // already inflated; the cast expects the result to be of this type.
        return (FragmentMsgBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_msg);
    }
}
