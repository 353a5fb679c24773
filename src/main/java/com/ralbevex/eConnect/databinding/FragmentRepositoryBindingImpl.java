/*
 * Keeps the repository page's views in step with a RepositoryVM. The swipe-refresh spinner mirrors
 * the observable refreshing flag. mboundView2, mboundView3 and the "more" and title texts are
 * bound to the view model's commands. mDirtyFlags records what changed: 0x1 for the refreshing
 * flag, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings clears the flags under
 * lock and applies only the affected parts. refreshListener is the reverse path, copying the
 * layout's state into the view model so flag and spinner agree.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.vm.RepositoryVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;
import com.youth.banner.Banner;

import command.BindingCommand;

import swiperefresh.SwipeRefreshBindings;

public class FragmentRepositoryBindingImpl extends FragmentRepositoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.rep_art, 9);
        sViewsWithIds.put(R.id.label_0, 10);
        sViewsWithIds.put(R.id.rep_article_rv, 11);
        sViewsWithIds.put(R.id.rep_doc, 12);
        sViewsWithIds.put(R.id.label_1, 13);
        sViewsWithIds.put(R.id.rep_document_rv, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;
    /**
     * Handed to SwipeRefreshBindings together with the refresh command. It reads refreshLayout and
     * this binding's mViewModel at call time, so it follows a view model swapped in by
     * setViewModel.
     */
    private InverseBindingListener refreshListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.refreshing: write the layout's state back
            boolean compute_variable;
            compute_variable = SwipeRefreshBindings.isRefreshing(refreshLayout);
            RepositoryVM viewModel;
            viewModel = FragmentRepositoryBindingImpl.this.mViewModel;
            boolean variable_hasViewModel;
            variable_hasViewModel = (viewModel) != null;
            if (variable_hasViewModel) {
                ObservableBoolean viewModelRefreshing = viewModel.refreshing;
                if (viewModelRefreshing != null) {
                    // Setting the flag comes back through onChangeViewModelRefreshing, which marks
                    // 0x1. The next pass pushes the same value back into refreshLayout.
                    viewModelRefreshing.set(compute_variable);
                }
            }
        }
    };

    public FragmentRepositoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots in all: seven tagged views plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentRepositoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only viewModel.refreshing is observed, as local field 0.
        super(bindingComponent, root, 1
                , (Banner) bindings[8]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (View) bindings[7]
                );
        this.refreshLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.articleMoreText.setTag(null);
        this.documentMoreText.setTag(null);
        this.articleTitleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x6 checks, so a full pass updates the spinner
                // and rebinds every command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            setViewModel((RepositoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RepositoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass re-read the commands and re-register the refreshing flag of
        // the new view model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports on set. Returning true lets the base
        // class schedule a rebind.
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
            // Clearing the flags inside the lock means a change that lands during this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepositoryVM viewModel = mViewModel;
        BindingCommand<Void> viewModelMomentsCommand = null;
        BindingCommand<Void> viewModelAppletCommand = null;
        boolean viewModelRefreshingGet = false;
        BindingCommand<Void> viewModelAcceptCommand = null;
        BindingCommand<Void> viewModelAudiosCommand = null;
        BindingCommand<Void> viewModelRefreshCommand = null;
        BindingCommand<Void> viewModelVideosCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // On a flag-only change (0x1), the commands are neither read nor applied, because the
            // 0x6 block below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelAudiosCommand = viewModel.audiosCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelMomentsCommand = viewModel.momentsCommand;
                viewModelVideosCommand = viewModel.videosCommand;
                viewModelAcceptCommand = viewModel.acceptCommand;
                viewModelAppletCommand = viewModel.appletCommand;
            }

            // read viewModel.refreshing
            ObservableBoolean viewModelRefreshing = (viewModel != null) ? viewModel.refreshing : null;
            // Moves the watch to the current view model's flag. With a null view model or field,
            // the spinner is set to false.
            updateRegistration(0, viewModelRefreshing);
            viewModelRefreshingGet = (viewModelRefreshing != null) ? viewModelRefreshing.get() : false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit in 0x7, so a change to the flag alone only updates the spinner.
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Commands are rebound only for a new view model or a full invalidation, including the
            // refresh command with its reverse listener. With a null view model, every command
            // passed here is null.
            SwipeRefreshBindings.setOnRefreshCommand(this.refreshLayout, viewModelRefreshCommand, refreshListener);
            ViewBindingAdapter.bindCommand(this.mboundView2, viewModelVideosCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView3, viewModelAudiosCommand, false);
            ViewBindingAdapter.bindCommand(this.articleMoreText, viewModelAcceptCommand, false);
            ViewBindingAdapter.bindCommand(this.documentMoreText, viewModelAppletCommand, false);
            ViewBindingAdapter.bindCommand(this.articleTitleText, viewModelMomentsCommand, false);
        }
    }
}
