/*
 * Concrete binding for activity_moment that keeps the root LinearLayout and an ImageView, and
 * hands the view model's refreshCommand to that ImageView through bindCommand. Pending work is one
 * long of dirty bits guarded by synchronized(this). Bit 0x1 marks a new view model and bit 0x2 a
 * full invalidation. setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the bits, then rebinds if either is set.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

public class ActivityMomentBindingImpl extends ActivityMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts R.id.container in slot 2 of the three-slot array that mapBindings fills; slots 0
        // and 1 hold the views the private constructor takes.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false for every slot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass before any view model is set; that pass hands bindCommand a null
        // command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: a full invalidation replaces pending bits with 0x2, which
                // executeBindings treats the same as 0x1.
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
            setViewModel((com.ralbevex.eConnect.pages.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.base.BaseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Copying and clearing under the lock means a setViewModel call during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralbevex.eConnect.pages.base.BaseVM viewModel = mViewModel;
        command.BindingCommand viewModelRefreshCommand = null;

        // 0x3 covers both the view-model bit and the invalidation bit; with a null view model the
        // command stays null and is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }


                com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
