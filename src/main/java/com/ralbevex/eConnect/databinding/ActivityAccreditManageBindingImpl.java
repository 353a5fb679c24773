/*
 * Binds the accredit management layout to an AccreditManageVM. It attaches the model's
 * refreshCommand to the image in slot 1 and exposes the RecyclerView through the base class. With
 * no observable fields, only setViewModel (bit 0x1) and invalidateAll (bit 0x2) schedule work, and
 * executeBindings re-reads the command whenever either bit is set.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.vm.AccreditManageVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public class ActivityAccreditManageBindingImpl extends ActivityAccreditManageBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView statusImage;
    /**
     * The RecyclerView has only an id, so the id map places it in slot 2; slots 0 and 1 are found
     * through binding tags.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.accredit_rv, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityAccreditManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // 8 is the binding variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((AccreditManageVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Keeps the reference and sets 0x1; requestRebind defers the view update to executeBindings.
     */
    @Override
    public void setViewModel(@Nullable AccreditManageVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }




    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Taking and clearing the flags under the lock means a setViewModel that races with this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.refreshCommand
        BindingCommand viewModelRefreshCommand = null;
        // viewModel
        BaseVM viewModel = this.viewModel;

        // The BaseVM local can hold the model only because AccreditManageVM is a subtype of
        // BaseVM, and refreshCommand is read through that shared type.
        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if ((dirtyFlagsLocal & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Runs for either bit, so a model change or an invalidation rebinds the image with
            // whatever command was read, null included.
            ViewBindingAdapter.bindCommand(this.statusImage, viewModelRefreshCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // applies to this binding.
        return false;
    }

    private ActivityAccreditManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[1];
        this.statusImage.setTag(null);

        setRootTag(root);
        // Sets 0x2 last, after every view field is assigned, so the first pass can bind the image.
        invalidateAll();
    }

}
