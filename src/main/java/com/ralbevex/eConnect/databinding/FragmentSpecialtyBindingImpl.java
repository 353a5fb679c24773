/*
 * Binds a SpecialtyVM to the fragment_specialty views by putting searchCommand on a TextView and
 * putting refreshCommand and loading on the SwipeRefreshLayout, and it copies the layout's
 * refreshing state back into loading. setViewModel, invalidateAll and onFieldChange each set a bit
 * in mDirtyFlags under the instance lock and ask for a rebind. executeBindings then takes and
 * clears those bits and updates only the views tied to them. Bit 0x1 means loading changed, 0x2
 * means the view model was replaced, and 0x4 means everything must be refreshed.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

public class FragmentSpecialtyBindingImpl extends FragmentSpecialtyBinding  {

    /**
     * Slots 3 to 5 go to views found by id; slots 0 to 2, not listed here, hold the root
     * LinearLayout, the TextView and the SwipeRefreshLayout that the constructor casts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.home_scan, 4);
        sViewsWithIds.put(R.id.specialty_web, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener refreshListener = new androidx.databinding.InverseBindingListener() {
        // This listener is the reverse half of the refresh binding and is handed to
        // SwipeRefreshBindings.setOnRefreshCommand. When it fires, it reads the layout's
        // refreshing state and stores that state in viewModel.loading. If the view model or its
        // loading field is null, the state is dropped.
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
            com.ralbevex.eConnect.pages.index.vm.SpecialtyVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoading = viewModel.loading;

                boolean viewModelLoadingJavaLangObjectNull = false;

                viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                if (viewModelLoadingJavaLangObjectNull) {




                    // If the value differs, the ObservableBoolean reports a change, which
                    // onFieldChange turns into bit 0x1, and the next pass writes the same value
                    // back to the layout.
                    viewModelLoading.set(((boolean) (viewModelLoadingGet)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a six-slot array, one slot for each view index
     * from 0 to 5.
     */
    public FragmentSpecialtyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for viewModel.loading. Slot 4
        // becomes homeScan, slot 2 swipeRefresh, slot 5 specialtyWeb and slot 3 statusBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.ralbevex.eConnect.widget.view.CustomWebView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefresh.setTag(null);
        // setRootTag links this binding to the root view once the views' own tags have been
        // cleared.
        setRootTag(root);
        // Starting with bit 0x4 makes the first executeBindings apply every binding, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing them, because 0x4 alone
                // already passes both the 0x7 and 0x6 masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable id is handled; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.index.vm.SpecialtyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.index.vm.SpecialtyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both commands as well as loading.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, viewModel.loading, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 is the id an ObservableBoolean reports when its value is set. Returning true
        // tells the library that a rebind is needed.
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
            // Copying and zeroing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.ralbevex.eConnect.pages.index.vm.SpecialtyVM viewModel = mViewModel;
        // viewModel.loading
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        // viewModel.searchCommand
        BindingCommand<Void> viewModelSearchCommand = null;
        // viewModel.refreshCommand
        BindingCommand<Void> viewModelRefreshCommand = null;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;

        // Example: a loading change alone gives 0x1. Because 0x1 & 0x7 is nonzero, the refreshing
        // state is reapplied; because 0x1 & 0x6 is zero, the commands are not rebound.
        long dirtyFlagsFor3 = dirtyFlags & 0x7L;

        if (dirtyFlagsFor3 != 0) {
            // The commands are read only when the view model changed or everything was
            // invalidated, which matches the 0x6 block below that applies them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelSearchCommand = viewModel.searchCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            // This re-points observable slot 0 at the current loading object, replacing the
            // previous one. When the view model or loading is null, it unregisters, so a discarded
            // view model no longer marks this binding dirty.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelSearchCommand, false);
            SwipeRefreshBindings.setOnRefreshCommand(this.swipeRefresh, viewModelRefreshCommand, refreshListener);
        }
        if (dirtyFlagsFor3 != 0) {
            // When the view model or loading is null, the refreshing state falls back to false.
            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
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
