/*
 * Binds the moment page to a MomentVM, keeping a swipe-refresh layout and a custom tab view in
 * two-way sync with the view model's refreshing flag and tab index, and attaching its reload and
 * tab-change commands. Setters and observable callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * view-model parts whose bits are set, and pushes them to the views. The two inverse listeners
 * work the other way, copying the layout's refreshing state and the selected tab back into the
 * view model's observables.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;
import com.ralbevex.eConnect.widget.view.CustomTabView;
import com.ralbevex.module.base.model.binding.viewadapter.tablayout.TabLayoutBindingAdapter;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

public class FragmentMomentBindingImpl extends FragmentMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layout is included, and only the RecyclerView is found by id alone. It goes in slot 3
        // of the bindings array, which the constructor casts to RecyclerView, so moving it to
        // another slot means changing that cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_moment_rv, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener refreshListener = new InverseBindingListener() {
        // Runs when the layout reports a change in refresh state, and stores that state in
        // viewModel.refreshing; it does nothing while the view model or its field is null. If the
        // value differs, the observable notifies, onFieldChange sets bit 0x2, and the next pass
        // pushes the same value back to the layout.
        @Override
        public void onChange() {
            // Inverse of viewModel.refreshing.get()
            //         is viewModel.refreshing.set(refreshing state of the layout)
            boolean viewModelRefreshingGet = SwipeRefreshBindings.isRefreshing(refreshLayout);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.refreshing != null
            boolean viewModelRefreshingJavaLangObjectNull = false;
            // viewModel
            MomentVM viewModel = mViewModel;
            // viewModel.refreshing
            ObservableBoolean viewModelRefreshing = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRefreshing = viewModel.refreshing;
                viewModelRefreshingJavaLangObjectNull = (viewModelRefreshing) != (null);
                if (viewModelRefreshingJavaLangObjectNull) {

                    viewModelRefreshing.set(viewModelRefreshingGet);
                }
            }
        }
    };
    private InverseBindingListener tabIndexListener = new InverseBindingListener() {
        // Same pattern for tabs: the index read from the tab view goes into viewModel.tabIndex,
        // which sets bit 0x1 through onFieldChange if it changed.
        @Override
        public void onChange() {
            // Inverse of viewModel.tabIndex.get()
            //         is viewModel.tabIndex.set(selected tab index)
            int viewModelTabIndexGet = TabLayoutBindingAdapter.getTabIndex(tabView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tabIndex != null
            boolean viewModelTabIndexJavaLangObjectNull = false;
            // viewModel
            MomentVM viewModel = mViewModel;
            // viewModel.tabIndex
            ObservableInt viewModelTabIndex = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTabIndex = viewModel.tabIndex;
                viewModelTabIndexJavaLangObjectNull = (viewModelTabIndex) != (null);
                if (viewModelTabIndexJavaLangObjectNull) {

                    viewModelTabIndex.set(viewModelTabIndexGet);
                }
            }
        }
    };
    // Field ID constants for the observable fields
    static final int ON_TAB_INDEX_FIELD_ID = 0;
    /**
     * These ids are the slots given to updateRegistration and switched on in onFieldChange; they
     * must stay below the count of 2 passed to the superclass.
     */
    static final int ON_REFRESHING_FIELD_ID = 1;
    // dirty flags: 0x1 tabIndex, 0x2 refreshing, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout, 1 the tab view, 2 the refresh layout and 3
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (CustomTabView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.tabView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings reads every part of the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings (0xf, 0xd, 0xc and
                // 0xe) contains it.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false, so callers know this layout
        // has no such variable, while a value of the wrong class fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MomentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MomentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view update mask, so replacing the view model re-reads all
            // its fields and moves the observer registrations to the new object's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change matters and a rebind is needed; an
        // unknown local id returns false.
        switch (localFieldId) {
            case ON_TAB_INDEX_FIELD_ID :
                return onChangeViewModelTabIndex((ObservableInt) object, fieldId);
            case ON_REFRESHING_FIELD_ID :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(ObservableInt ViewModelTabIndex, int fieldId) {
        // fieldId 0 is BR._all, which ObservableInt reports when its value is set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change that
            // arrives while views are updating sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.reloadCommand
        BindingCommand<Void> viewModelReloadCommand = null;
        // read viewModel.tabChangeCommand
        BindingCommand<Integer> viewModelTabChangeCommand = null;
        // read viewModel.tabIndex
        ObservableInt viewModelTabIndex = null;
        // read viewModel.refreshing
        ObservableBoolean viewModelRefreshing = null;
        // read viewModel.refreshing.get()
        boolean viewModelRefreshingGet = false;
        // read viewModel
        MomentVM viewModel = mViewModel;



        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers tabIndex, viewModel and invalidate-all. Example: if only refreshing
            // changed, the flags are 0x2 and 0x2 & 0xd is 0, so this block and bindTabIndex are
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabIndex
                    viewModelTabIndex = viewModel.tabIndex;
                }
                    // With a null observable this drops the old registration; otherwise later
                    // set() calls on the field reach onFieldChange.
                    updateRegistration(ON_TAB_INDEX_FIELD_ID, viewModelTabIndex);

                if (viewModelTabIndex != null) {
                    // read viewModel.tabIndex.get()
                    viewModelTabIndex.get();
                }
            }
            // 0xc is viewModel or invalidate-all, so commands are read only when the view model is
            // replaced; with no view model both stay null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    // read viewModel.reloadCommand
                    viewModelReloadCommand = viewModel.reloadCommand;
                    // read viewModel.tabChangeCommand
                    viewModelTabChangeCommand = viewModel.tabChangeCommand;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                    updateRegistration(ON_REFRESHING_FIELD_ID, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no refreshing field, false is passed and the spinner stops.
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both inverse listeners defined above go to the adapters along with their commands,
            // and they are attached only when the view model changes.
            SwipeRefreshBindings.setOnRefreshCommand(this.refreshLayout, viewModelReloadCommand, (InverseBindingListener)refreshListener);
            TabLayoutBindingAdapter.bindTabChange(this.tabView, viewModelTabChangeCommand, (InverseBindingListener)tabIndexListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TabLayoutBindingAdapter.bindTabIndex(this.tabView, viewModelTabIndex);
        }
    }
}
