/*
 * Binds the account screen's layout to a BaseVM and uses only its refreshCommand, which becomes
 * the click command of the header image. No observables are watched, so work is scheduled only
 * when setViewModel sets bit 0x1 or invalidateAll sets bit 0x2. executeBindings re-reads the
 * command whenever either bit is set, and the thirteen id-only views are exposed as fields of the
 * base class.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView headerImage;
    /**
     * Only the root and the header image carry binding tags, in slots 0 and 1; the id map places
     * the other thirteen views in slots 2 to 14.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.account_pwd, 2);
        viewIdMap.put(R.id.account_phone, 3);
        viewIdMap.put(R.id.account_wx, 4);
        viewIdMap.put(R.id.account_wx_tv, 5);
        viewIdMap.put(R.id.account_wx_img, 6);
        viewIdMap.put(R.id.account_wx_arrow, 7);
        viewIdMap.put(R.id.account_sheep, 8);
        viewIdMap.put(R.id.account_sheep_tv, 9);
        viewIdMap.put(R.id.account_sheep_img, 10);
        viewIdMap.put(R.id.account_dairy_arrow, 11);
        viewIdMap.put(R.id.account_auth, 12);
        viewIdMap.put(R.id.account_auth_tv, 13);
        viewIdMap.put(R.id.account_auth_state, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites this with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 and 1 are found by binding tag, and 2 to 14 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    /**
     * Any other id returns false, and a value that is not a BaseVM makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // 8 is the binding variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((BaseVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 0x1 is enough to make executeBindings re-read refreshCommand from the new model; a null
     * model leaves the header bound with a null command.
     */
    @Override
    public void setViewModel(@Nullable BaseVM viewModel) {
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
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.refreshCommand
        BindingCommand viewModelRefreshCommand = null;
        // viewModel
        BaseVM viewModel = this.viewModel;

        // 0x3 is 0x1|0x2. A model change and a full invalidation lead to the same single update,
        // so the inner check repeats the outer one.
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
            ViewBindingAdapter.bindCommand(this.headerImage, viewModelRefreshCommand, false);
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

    /**
     * Always false, because the 0 passed as the local field count means no observable is ever
     * registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because executeBindings never calls updateRegistration.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);

        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the header image is bound even if setViewModel
        // is never called.
        invalidateAll();
    }

}
