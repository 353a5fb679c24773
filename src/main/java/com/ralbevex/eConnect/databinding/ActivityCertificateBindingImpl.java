/*
 * Binds the certificate screen to a CertificateVM, and the only view-model value it uses is
 * refreshCommand, which it attaches to the image view. No observable fields are registered, so
 * updates come only from setViewModel and invalidateAll. Each of these sets a bit in mDirtyFlags
 * and requests a rebind, which executeBindings later carries out.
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

public class ActivityCertificateBindingImpl extends ActivityCertificateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view has no binding expression, so mapBindings finds it by its id and
        // places it in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.certificate_rv, 2);
        }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full invalidation. The starting
     * value of -1 marks everything until the constructor's invalidateAll sets only 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the image view and 2 the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
                // Assigning 0x2 is enough for a full rebind, because the only mask used in
                // executeBindings is 0x3.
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
        // Only the viewModel id is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.setting.vm.CertificateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.setting.vm.CertificateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered with updateRegistration here, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setViewModel call made during
            // binding queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelRefreshCommand = null;
        com.ralbevex.eConnect.pages.setting.vm.CertificateVM viewModel = mViewModel;


        // Either bit in mask 0x3 re-reads refreshCommand. A null view model leaves it null, and
        // that null is then passed to bindCommand.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The command is handed to ViewBindingAdapter.bindCommand with false as its third
            // argument.
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.imageView, viewModelRefreshCommand, false);
        }
    }
}
