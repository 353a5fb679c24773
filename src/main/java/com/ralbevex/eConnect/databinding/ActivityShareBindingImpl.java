/*
 * Connects a ShareVM to the share page by giving each of its BindingCommand fields to
 * ViewBindingAdapter.bindCommand on one clickable view. A view model arrives through setViewModel
 * or setVariable, which set a dirty bit and request a rebind. executeBindings then snapshots the
 * bits, reads every command from the current view model and rebinds all eight views in one go.
 * Nothing observable is watched, so only invalidateAll and a new view model start a pass.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.pages.common.ShareVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView ivShare;
    @NonNull
    private final android.widget.LinearLayout layoutFirst;
    @NonNull
    private final android.widget.LinearLayout layoutSecond;
    @NonNull
    private final android.widget.LinearLayout layoutThird;
    @NonNull
    private final android.widget.LinearLayout layoutFourth;
    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full invalidation, and
     * executeBindings tests both through the mask 0x3. Starting at -1 keeps hasPendingBindings
     * true until the first pass has run.
     */
    private long mDirtyFlags = -1L;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into nine slots: slots 0 to 5 become the fields of this class, and
        // slots 7, 8 and 6 are passed to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then attaches
        // this binding to the root.
        this.layoutRoot.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[1];
        this.ivShare.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[2];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[3];
        this.layoutSecond.setTag(null);
        this.layoutThird = (android.widget.LinearLayout) bindings[4];
        this.layoutThird.setTag(null);
        this.layoutFourth = (android.widget.LinearLayout) bindings[5];
        this.layoutFourth.setTag(null);
        this.deleteLayout.setTag(null);
        this.publishLayout.setTag(null);
        this.reportLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass binds all eight commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is overwritten. Nothing is
                // lost, because 0x2 alone still passes the 0x3 test.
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
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.common.ShareVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.common.ShareVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the next executeBindings pass sees the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a bit set by a later setViewModel
            // survives for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareVM viewModel = mViewModel;
        BindingCommand viewModelBackCommand = null;
        BindingCommand<Void> viewModelFirstTabCommand = null;
        BindingCommand<Void> viewModelSecondTabCommand = null;
        BindingCommand<Void> viewModelOpenPageCommand = null;
        BindingCommand<Void> viewModelNotOpenCommand = null;
        BindingCommand<Void> viewModelFeatureCommand = null;
        BindingCommand<Void> viewModelShareCommand = null;
        BindingCommand<Void> viewModelThirdTabCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every command stays null, and each view is given that
                // null below.
                if (viewModel != null) {
                    viewModelOpenPageCommand = viewModel.openPageCommand;
                    viewModelNotOpenCommand = viewModel.notOpenCommand;
                    viewModelShareCommand = viewModel.shareCommand;
                    viewModelFirstTabCommand = viewModel.firstTabCommand;
                    viewModelBackCommand = viewModel.backCommand;
                    viewModelSecondTabCommand = viewModel.secondTabCommand;
                    viewModelFeatureCommand = viewModel.featureCommand;
                    viewModelThirdTabCommand = viewModel.thirdTabCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views are rebound even when only one command differs, because a single bit
            // covers the whole group.
            ViewBindingAdapter.bindCommand(this.ivShare, viewModelBackCommand, false);
            ViewBindingAdapter.bindCommand(this.layoutFirst, viewModelFirstTabCommand, false);
            ViewBindingAdapter.bindCommand(this.layoutSecond, viewModelSecondTabCommand, false);
            ViewBindingAdapter.bindCommand(this.layoutThird, viewModelOpenPageCommand, false);
            ViewBindingAdapter.bindCommand(this.layoutFourth, viewModelNotOpenCommand, false);
            ViewBindingAdapter.bindCommand(this.deleteLayout, viewModelShareCommand, false);
            ViewBindingAdapter.bindCommand(this.publishLayout, viewModelThirdTabCommand, false);
            ViewBindingAdapter.bindCommand(this.reportLayout, viewModelFeatureCommand, false);
        }
    }
}
