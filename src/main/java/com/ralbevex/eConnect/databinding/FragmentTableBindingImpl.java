/*
 * Binds a HomeVM to the fragment_table views by putting specialtySearchCommand on a TextView and
 * putting refreshCommand2 and refreshing on the SwipeRefreshLayout, and it copies the layout's
 * refreshing state back into refreshing. Changes are recorded as bits in mDirtyFlags: 0x1 means
 * refreshing changed, 0x2 means the view model was replaced, and 0x4 means everything must be
 * refreshed. setViewModel, invalidateAll and onFieldChange write these bits under the instance
 * lock, and executeBindings takes and clears them. That pass then updates only the views whose
 * bits are set and keeps observing the current refreshing object.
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

public class FragmentTableBindingImpl extends FragmentTableBinding  {

    /**
     * Slots 3 to 7 go to views found by id, and home_plugin_rv fills slot 7, which becomes
     * pluginRecycler. Slots 0 to 2 hold the root LinearLayout, a TextView and the
     * SwipeRefreshLayout.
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
        sViewsWithIds.put(R.id.home_banner, 5);
        sViewsWithIds.put(R.id.label_applet, 6);
        sViewsWithIds.put(R.id.home_plugin_rv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener refreshListener = new androidx.databinding.InverseBindingListener() {
        // Runs when SwipeRefreshBindings reports a change through this listener. It copies the
        // layout's refreshing state into viewModel.refreshing, and does nothing when the view
        // model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.refreshing.get()
            //         is viewModelRefreshingGet boolean false

            boolean viewModelRefreshingGet = false;
            // viewModel.refreshing.get()
            viewModelRefreshingGet = SwipeRefreshBindings.isRefreshing(swipeRefresh);
            // viewModel.refreshing
            androidx.databinding.ObservableBoolean viewModelRefreshing = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbevex.eConnect.pages.index.vm.HomeVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRefreshing = viewModel.refreshing;

                boolean viewModelRefreshingJavaLangObjectNull = false;

                viewModelRefreshingJavaLangObjectNull = (viewModelRefreshing) != (null);
                if (viewModelRefreshingJavaLangObjectNull) {




                    // If the stored value changes, the ObservableBoolean's notification arrives in
                    // onFieldChange as local field 0 and sets bit 0x1, so the next pass writes the
                    // same state back to the layout.
                    viewModelRefreshing.set(((boolean) (viewModelRefreshingGet)));
                }
            }
        }
    };

    /**
     * Eight slots cover view indices 0 to 7: three from the layout's bound views and five from
     * sViewsWithIds.
     */
    public FragmentTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for viewModel.refreshing. The casts take the banner
        // from slot 5, the RecyclerView from 7, homeScan from 4, swipeRefresh from 2, labelApplet
        // from 6 and statusBar from 3.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The bound views' tags are cleared once they are captured; setRootTag then ties this
        // binding to the root view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The constructor's flags start as all ones, but invalidateAll narrows them to 0x4, which
        // still passes both masks in executeBindings, so the first pass applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags, because 0x4 already covers every binding
                // and any other pending bits would change nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching state. A non-HomeVM value here
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.index.vm.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.index.vm.HomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both commands and refreshing from the new view
            // model, including when it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewModel.refreshing.
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        // Only a whole-value change, field id 0, as an ObservableBoolean reports on set, marks bit
        // 0x1. Returning true asks the library for a rebind.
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
            // Reading and clearing the flags inside the lock means a change made during this pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.ralbevex.eConnect.pages.index.vm.HomeVM viewModel = mViewModel;
        // viewModel.refreshing
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        // viewModel.specialtySearchCommand
        BindingCommand<Void> viewModelSpecialtySearchCommand = null;
        // viewModel.refreshCommand2
        BindingCommand<Void> viewModelRefreshCommand2 = null;
        // viewModel.refreshing.get()
        boolean viewModelRefreshingGet = false;

        // Example: after setViewModel, dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so refreshing is
        // re-read and applied; 0x2 & 0x6 is nonzero, so both commands are rebound too.
        long dirtyFlagsFor3 = dirtyFlags & 0x7L;

        if (dirtyFlagsFor3 != 0) {
            // When only refreshing changed (0x1), the commands stay null here, but they are not
            // applied either, because the 0x6 block below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelSpecialtySearchCommand = viewModel.specialtySearchCommand;
                viewModelRefreshCommand2 = viewModel.refreshCommand2;
            }
            if (viewModel != null) {
                // read viewModel.refreshing
                viewModelRefreshing = viewModel.refreshing;
            }
            // This re-points observable slot 0 at the current refreshing object. With a null view
            // model it unregisters, so an old view model's refreshing stops dirtying this binding.
            updateRegistration(0, viewModelRefreshing);

            if (viewModelRefreshing != null) {
                // read viewModel.refreshing.get()
                viewModelRefreshingGet = viewModelRefreshing.get();
            }
        }
        if (dirtyFlagsFor3 != 0) {
            // The spinner state is set before the refresh command and listener are attached, and
            // it is false whenever refreshing is not available.
            this.swipeRefresh.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same refreshListener instance is passed on every rebind; with a null view model
            // both commands are null.
            SwipeRefreshBindings.setOnRefreshCommand(this.swipeRefresh, viewModelRefreshCommand2, refreshListener);
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelSpecialtySearchCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
