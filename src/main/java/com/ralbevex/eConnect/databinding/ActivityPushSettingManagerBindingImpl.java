/*
 * Binds a PushSettingManagerVM to the push-setting layout. The only bound value is the view
 * model's refreshCommand, on the ImageView in slot 1. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2; executeBindings takes and clears the bits and rebinds the command when either is
 * present. No observable is watched, so onFieldChange always returns false. Changes inside the
 * view model reach the views only through a new setViewModel or invalidateAll.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

public class ActivityPushSettingManagerBindingImpl extends ActivityPushSettingManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // labelView and pushSwitch are found by id and land in slots 2 and 3 of the 4-entry
        // bindings array; slots 0 and 1 hold the root LinearLayout and the ImageView.
        sViewsWithIds.put(R.id.setting_push_label, 2);
        sViewsWithIds.put(R.id.setting_push_switch, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityPushSettingManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPushSettingManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observables can be registered, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.ralbevex.eConnect.widget.view.SwitchButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks a full refresh and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so the command is bound on the
                // first pass even before a view model is set, and is then null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.setting.vm.PushSettingManagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.setting.vm.PushSettingManagerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the new-model bit; either bit makes executeBindings read the command again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setViewModel during the pass
        // schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        BindingCommand viewModelRefreshCommand = null;
        // The model is read once into a local, so a concurrent setViewModel cannot change it
        // mid-pass; refreshCommand is read through the BaseVM type.
        com.ralbevex.eConnect.pages.base.BaseVM viewModel = mViewModel;

        // A null model leaves viewModelRefreshCommand null, so mboundView1 is bound with a null
        // command.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
