/*
 * Binds the scan-sign layout's image view and two buttons to three command fields of ScanSignVM.
 * No observable fields are registered, so the only triggers are setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2). executeBindings takes and clears those bits under the lock on this.
 * When either bit is set, it reads all three commands and hands each to
 * ViewBindingAdapter.bindCommand for its view. Replacing a command field on the same view model is
 * not seen until setViewModel or invalidateAll runs again.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.pages.sign.ScanSignVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

public class ActivityScanSignBindingImpl extends ActivityScanSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, so all four views sit at tag-based indices 0 to 3, matching
        // the count of 4 given to mapBindings.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    // dirty bits: 0x1 viewModel, 0x2 invalidate all
    private long mDirtyFlags = -1;

    public ActivityScanSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityScanSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        // Forces the first pass, and with no view model yet all three views receive null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x2 already matches the single mask 0x3 used in executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the viewModel variable returns false, and a non-ScanSignVM object
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((ScanSignVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScanSignVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property id 8 on this binding's observers before scheduling the rebind.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScanSignVM viewModel = this.mViewModel;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand<Void> viewModelConfirmLoginCmd = null;
        BindingCommand<Void> viewModelCloseCmd = null;

        // 0x3 covers both bits, so either one rereads all three commands, and a null view model
        // leaves all three null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmLoginCmd
                viewModelConfirmLoginCmd = viewModel.confirmLoginCmd;
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
                // read viewModel.closeCmd
                viewModelCloseCmd = viewModel.closeCmd;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Index 1 gets refreshCommand, index 2 confirmLoginCmd and index 3 closeCmd, each with
            // false as the third argument.
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView2, viewModelConfirmLoginCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView3, viewModelCloseCmd, false);
        }
    }
}
