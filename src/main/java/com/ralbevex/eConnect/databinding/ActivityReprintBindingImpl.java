/*
 * Binds the reprint screen's layout to a BaseVM: the title text view shows the view model's
 * observable message, and the image view at binding index 1 gets its refresh command. Changes come
 * in two ways. setViewModel marks bit 0x2, and onFieldChange marks bit 0x1 when the registered
 * message field fires; both then ask for a rebind. executeBindings copies and clears the dirty
 * bits under the lock on this. It rereads only what those bits cover and writes only the views fed
 * by a set bit.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

/**
 * mDirtyFlags starts at -1, so every bit is set before the constructor runs. Writers OR bits in
 * under synchronized(this), and executeBindings is where they are cleared.
 */
public class ActivityReprintBindingImpl extends ActivityReprintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The web view is found by its layout id rather than a tag, so mapBindings puts it at
        // index 3 of the bindings array, and the constructor hands it to the base as the WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reprint_web, 3);
    }

    // dirty bits: 0x1 viewModel.message, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ActivityReprintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 entries: indices 0 to 2 hold the views whose tags are
        // cleared below, and index 3 holds the id-mapped web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: message, observed under local id 0.
        super(bindingComponent, root, 1
            , (WebView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each tag is cleared once the view has been picked up from the bindings array.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no view model, so the title is set to null and the image
        // view is given a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone matches both the 0x7 and 0x6
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
        // and a non-BaseVM object throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x7 title mask and the 0x6 command mask, so a new view
            // model refreshes both views.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 8 on this binding's own observers, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one the message field is registered under in executeBindings. Any other
        // slot returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        // Only fieldId 0 marks 0x1. Returning true lets the base schedule a rebind, and any other
        // id is ignored.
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
            // Copying and zeroing inside one lock means a change arriving while views are written
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageGet = null;
        ObservableField<String> viewModelMessage = null;
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        BaseVM viewModel = mViewModel;
        BindingCommand viewModelRefreshCommand = null;

        // 0x7 covers the message, viewModel and invalidate-all bits, so any of them re-reads the
        // title. A null view model or null message leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                // This runs even with null so that the listener on a previous message is dropped
                // when the view model is replaced.
                updateRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        // 0x6 leaves out the message bit, so a title change alone does not rebind the click
        // command.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }

                // Example: after setViewModel(null), dirtyFlags is 0x2, so this passes a null
                // command and the next block sets the title to null.
                ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A message-only change (0x1) reaches this write but not the command block above, so
            // only the text is updated.
            TextViewBindingAdapter.setText(this.titleTextView, viewModelMessageGet);
        }
    }
}
