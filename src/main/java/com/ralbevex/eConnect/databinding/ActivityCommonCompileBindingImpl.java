/*
 * Binds the activity_common_compile layout to a BaseVM, and its one update is attaching the view
 * model's refreshCommand to the image view. The save text view and the recycler view are only
 * captured for callers, not bound. setViewModel and invalidateAll set dirty bits and request a
 * rebind, and executeBindings applies them.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

import command.BindingCommand;

public class ActivityCommonCompileBindingImpl extends ActivityCommonCompileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry no binding expressions, so mapBindings finds them by id: the save
        // text goes to slot 2 and the recycler view to slot 3.
        sViewsWithIds.put(R.id.common_save, 2);
        sViewsWithIds.put(R.id.rv, 3);
        }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full invalidation. The starting
     * value of -1 stands until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityCommonCompileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root layout, 1 the image view, 2 the save text and 3
        // the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCommonCompileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 mask that executeBindings checks, so it triggers a
                // full pass.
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
        // Only the viewModel id is accepted; any other id returns false without changing anything.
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
        // No observable is registered here, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a view-model change made during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelRefreshCommand = null;
        com.ralbevex.eConnect.pages.base.BaseVM viewModel = mViewModel;


        // Either bit re-reads refreshCommand. With a null view model, null is passed on to
        // bindCommand.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.bindCommand receives the image view, the command and false.
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.imageView, viewModelRefreshCommand, false);
        }
    }
}
