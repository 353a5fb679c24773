/*
 * Connects a MsgVM to the message-detail screen. The title text follows viewModel.message, the
 * SwipeRefreshLayout spinner follows viewModel.refreshing in both directions, tapping the image
 * runs refreshCommand, and a pull-to-refresh runs reloadCommand. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and touches only the views whose bits were set. A null view model clears the
 * title, stops the spinner and passes null commands.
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

public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 4. The constructor reads slots 0 to 3 as
        // the root, image, title and refresh layout.
        sViewsWithIds.put(R.id.msg_rv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // Writes the refresh state of the layout back into viewModel.refreshing
    private androidx.databinding.InverseBindingListener refreshListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean refreshingViewModelRefreshingGet = SwipeRefreshBindings.isRefreshing(refreshLayout);
            com.ralbevex.eConnect.pages.index.vm.MsgVM viewModel = mViewModel;
            // viewModel (!= null)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.refreshing
            androidx.databinding.ObservableBoolean viewModelRefreshing = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRefreshing = viewModel.refreshing;
                if (viewModelRefreshing != null) {
                    viewModelRefreshing.set(((boolean) (refreshingViewModelRefreshingGet)));
                }
            }
        }
    };

    // Dirty flags: 0x1 title, 0x2 refreshing, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two registration slots used later: 0 for message
        // and 1 for refreshing.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8. Every mask in executeBindings includes
        // 0x8, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x8 alone already selects every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left untouched and reported as false, so the caller can tell
        // that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.index.vm.MsgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.index.vm.MsgVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in the masks 0xc, 0xd and 0xe, so a new model rebinds the commands,
            // title and spinner together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so 0 is the message field
        // and 1 is the refreshing flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // set() on an observable field notifies with field id 0. Any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        boolean viewModelRefreshingGet = false;
        com.ralbevex.eConnect.pages.index.vm.MsgVM viewModel = mViewModel;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand<java.lang.Void> viewModelReloadCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;

        if ((dirtyFlags & 0xfL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                // Example: setViewModel alone leaves 0x4, which matches 0xc, 0xd and 0xe, so all
                // three groups run. A message change alone leaves 0x1, which only 0xd matches, so
                // only the title updates.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                            // read viewModel.reloadCommand
                            viewModelReloadCommand = viewModel.reloadCommand;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {

                        if(viewModelJavaLangObjectNull) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                    // Registering null drops the listener on the previous message field.
                    // Registering a new field moves slot 0 to it, so later set() calls mark bit
                    // 0x1.
                    updateRegistration(0, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {

                        if(viewModelJavaLangObjectNull) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.refreshing;
                        }
                    // Same pattern for slot 1: the spinner tracks whichever refreshing observable
                    // the current model holds, or none.
                    updateRegistration(1, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.bindCommand(this.imageView, viewModelRefreshCommand, false);
            // refreshListener is handed over with reloadCommand, so a pull both runs the command
            // and writes the refreshing state back into the model.
            SwipeRefreshBindings.setOnRefreshCommand(this.refreshLayout, viewModelReloadCommand, refreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
        }
    }
}
