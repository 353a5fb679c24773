/*
 * Binds a BaseVM to the native web screen, and its only effect on the views is to hand
 * viewModel.refreshCommand to the title image. The frame, share row, share image and WebView are
 * captured for callers and left unbound. No observable is registered, so only setViewModel and
 * invalidateAll cause a rebind.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

public class ActivityNativeWebBindingImpl extends ActivityNativeWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views found by id fill slots 2 to 4. Slot 0 is the root frame and slot 1 the title
        // image.
        sViewsWithIds.put(R.id.mainView, 2);
        sViewsWithIds.put(R.id.share, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    @NonNull
    private final android.widget.ImageView titleImage;

    // Dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityNativeWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNativeWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable is tracked. mainFrame is the root view at slot
        // 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mainFrame.setTag(null);
        this.titleImage = (android.widget.ImageView) bindings[1];
        this.titleImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so the first pass binds the command.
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
            // Bit 0x1 is also inside mask 0x3, so each new model reaches the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered to call back here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock keeps a concurrent setViewModel from being
            // lost.
            mDirtyFlags = 0;
        }
        com.ralbevex.eConnect.pages.base.BaseVM viewModel = mViewModel;
        BindingCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                    }
        }
        // A null model passes a null command to the image.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.bindCommand(this.titleImage, viewModelRefreshCommand, false);
        }
    }
}
