/*
 * Binds a UserVM to the fragment_user layout, where the root is the SwipeRefreshLayout itself.
 * refreshCommand and loading drive the layout, and refreshListener copies the layout's refreshing
 * state back into loading. Bits in mDirtyFlags record what changed: 0x1 means loading changed, 0x2
 * means the view model was replaced, and 0x4 means everything must be refreshed. setViewModel,
 * invalidateAll and onFieldChange set these bits under the instance lock before requesting a
 * rebind. executeBindings consumes the bits and re-observes loading.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the web view is looked up by id, into slot 1; slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
    }
    // listeners
    private androidx.databinding.InverseBindingListener refreshListener = new androidx.databinding.InverseBindingListener() {
        // This listener is given to SwipeRefreshBindings.setOnRefreshCommand. When it runs, it
        // writes the layout's refreshing state into viewModel.loading, and skips the write if the
        // view model or loading is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.loading.get()
            //         is viewModelLoadingGet boolean false

            boolean viewModelLoadingGet = false;
            // viewModel.loading.get()
            viewModelLoadingGet = SwipeRefreshBindings.isRefreshing(swipeRefresh);
            // viewModel.loading
            androidx.databinding.ObservableBoolean viewModelLoading = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbevex.eConnect.pages.index.vm.UserVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoading = viewModel.loading;

                boolean viewModelLoadingJavaLangObjectNull = false;

                viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                if (viewModelLoadingJavaLangObjectNull) {




                    // If this changes the value, loading notifies onFieldChange, which sets bit
                    // 0x1, and the next pass reapplies the same state to the layout.
                    viewModelLoading.set(((boolean) (viewModelLoadingGet)));
                }
            }
        }
    };

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots suffice: index 0 is the root SwipeRefreshLayout and index 1 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot 0 is reserved for viewModel.loading. The root view in bindings[0] is
        // also the swipeRefresh field.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.ralbevex.eConnect.widget.view.CustomWebView) bindings[1]
            );
        // Only swipeRefresh needs its tag cleared, because it is the only view carrying a binding
        // expression. setRootTag then ties this binding to that same view as the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The first pass applies everything, because invalidateAll leaves only bit 0x4, which
        // passes both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, since 0x4 already covers every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false and change nothing; a value that is not a UserVM fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.index.vm.UserVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.index.vm.UserVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read refreshCommand and loading from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is viewModel.loading, as registered in executeBindings; other ids are
            // not observed.
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // An ObservableBoolean reports field id 0 when its value is set. That is the only id that
        // marks bit 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one lock lets changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.ralbevex.eConnect.pages.index.vm.UserVM viewModel = mViewModel;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // viewModel.loading
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        // viewModel.refreshCommand
        BindingCommand viewModelRefreshCommand = null;

        // Example: invalidateAll gives 0x4. 0x4 & 0x7 and 0x4 & 0x6 are both nonzero, so loading
        // is read and applied and the refresh command is attached.
        long dirtyFlagsFor3 = dirtyFlags & 0x7L;

        if (dirtyFlagsFor3 != 0) {
            // The command is read only when the view model changed or everything was invalidated;
            // otherwise it stays null, and the 0x6 block below is skipped.
            viewModelRefreshCommand = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.refreshCommand : null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            // This points slot 0 at the current loading object, or clears the slot when it is
            // null, so a replaced view model stops triggering rebinds.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if (dirtyFlagsFor3 != 0) {
            // The layout shows not refreshing when the view model or loading is null.
            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model, a null command is passed together with the same
            // refreshListener instance.
            SwipeRefreshBindings.setOnRefreshCommand(this.swipeRefresh, viewModelRefreshCommand, refreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
