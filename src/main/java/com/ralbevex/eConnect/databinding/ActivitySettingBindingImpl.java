/*
 * Binds the settings screen to a SettingVM. Fourteen rows and buttons get command fields, one text
 * view's visibility comes from the observable int updateVisibility, and another view is shown or
 * hidden by the observable boolean adminFlag. The two observables are registered as local fields 0
 * and 1. Their changes arrive through onFieldChange, which sets dirty bit 0x1 or 0x2; setViewModel
 * sets 0x4 and invalidateAll sets 0x8. executeBindings copies and clears those bits under the lock
 * on this. It uses three masks, 0xc for commands, 0xd for updateVisibility and 0xe for adminFlag,
 * so one observable change touches only its own view.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.SettingVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cache row and its text have layout ids, so mapBindings stores them at indices 16 and
        // 17, after the tagged views 0 to 15. The constructor passes them to the base as
        // cacheLayout and cacheTextView.
        sViewsWithIds.put(R.id.setting_cache_layout, 16);
        sViewsWithIds.put(R.id.setting_cache_tv, 17);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * A LinearLayout row that gets versionCheckCmd rather than a text view.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Its visibility is taken directly from the int in updateVisibility.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final Button mboundView15;
    @NonNull
    private final TextView mboundView2;
    /**
     * Gets accreditCmd and is the one view whose visibility follows adminFlag.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // dirty bits: 0x1 viewModel.updateVisibility, 0x2 viewModel.adminFlag, 0x4 viewModel, 0x8
    // invalidate all, 0x10 / 0x20 adminFlag false / true
    private long mDirtyFlags = -1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is the 16 tagged views plus the two id-mapped cache views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: updateVisibility under id 0 and adminFlag under id 1.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[16], (TextView) bindings[17]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView15 = (Button) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        setRootTag(root);
        // The first pass runs with no view model, so every command is null. updateVisibility reads
        // as 0 (View.VISIBLE) and adminFlag as false, which hides mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x8 lies in each of 0xc, 0xd and 0xe, so it alone reruns every
            // block.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a non-SettingVM object throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((SettingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in all three masks, so a new view model rereads the commands and both
            // observables.
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies property id 8 on this binding's observers, then schedules the rebind.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration slots in executeBindings: 0 for
        // updateVisibility and 1 for adminFlag. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpdateVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelAdminFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUpdateVisibility(ObservableInt ViewModelUpdateVisibility, int fieldId) {
        // Only fieldId 0 marks 0x1. Returning true lets the base schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdminFlag(ObservableBoolean ViewModelAdminFlag, int fieldId) {
        // 0x2 appears only in the 0xe mask, so an adminFlag change recomputes just mboundView3's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside one lock means a change during the writes below sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the view model or a field is null:
        // visibility 0, and adminFlag false, which gives View.GONE.
        int viewModelAdminFlagViewVISIBLEViewGONE = 0;
        boolean viewModelAdminFlagGet = false;
        ObservableInt viewModelUpdateVisibility = null;
        ObservableBoolean viewModelAdminFlag = null;
        int viewModelUpdateVisibilityGet = 0;
        SettingVM viewModel = this.mViewModel;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand<Void> viewModelAgreementCmd = null;
        BindingCommand<Void> viewModelCancelAccountCmd = null;
        BindingCommand<Void> viewModelPersonalDetailCmd = null;
        BindingCommand<Void> viewModelChangePhoneCmd = null;
        BindingCommand<Void> viewModelVersionCheckCmd = null;
        BindingCommand<Void> viewModelChangePwdCmd = null;
        BindingCommand<Void> viewModelExitCmd = null;
        BindingCommand<Void> viewModelAboutUsCmd = null;
        BindingCommand<Void> viewModelPartnersCmd = null;
        BindingCommand<Void> viewModelAccreditCmd = null;
        BindingCommand<Void> viewModelPrivacyCmd = null;
        BindingCommand<Void> viewModelLogoutCmd = null;
        BindingCommand<Void> viewModelNotifyConfigCmd = null;

        // 0xf is the union of the four input bits. Each write block below also tests its own
        // narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the viewModel bit or the invalidate-all bit. The fourteen commands are
            // plain fields, so only a new view model or a full invalidate re-reads them. An
            // updateVisibility or adminFlag change skips this block.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelAgreementCmd = viewModel.agreementCmd;
                    viewModelCancelAccountCmd = viewModel.cancelAccountCmd;
                    viewModelPersonalDetailCmd = viewModel.personalDetailCmd;
                    viewModelChangePhoneCmd = viewModel.changePhoneCmd;
                    viewModelVersionCheckCmd = viewModel.versionCheckCmd;
                    viewModelChangePwdCmd = viewModel.changePwdCmd;
                    viewModelExitCmd = viewModel.exitCmd;
                    viewModelAboutUsCmd = viewModel.aboutUsCmd;
                    viewModelPartnersCmd = viewModel.partnersCmd;
                    viewModelAccreditCmd = viewModel.accreditCmd;
                    viewModelPrivacyCmd = viewModel.privacyCmd;
                    viewModelLogoutCmd = viewModel.logoutCmd;
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    viewModelNotifyConfigCmd = viewModel.notifyConfigCmd;
                }
            }
            // 0xd is updateVisibility 0x1, viewModel 0x4 and invalidate-all 0x8. An adminFlag
            // change alone does not touch updateVisibility.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateVisibility
                    viewModelUpdateVisibility = viewModel.updateVisibility;
                }
                // Registering null drops the observer on the previous updateVisibility when the
                // view model is replaced.
                updateRegistration(0, viewModelUpdateVisibility);

                // A null updateVisibility leaves the int at 0.
                if (viewModelUpdateVisibility != null) {
                    // read viewModel.updateVisibility.get()
                    viewModelUpdateVisibilityGet = viewModelUpdateVisibility.get();
                }
            }
            // 0xe is adminFlag 0x2, viewModel 0x4 and invalidate-all 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adminFlag
                    viewModelAdminFlag = viewModel.adminFlag;
                }
                // Local id 1 must match case 1 in onFieldChange, or adminFlag changes never mark
                // 0x2.
                updateRegistration(1, viewModelAdminFlag);

                // A null adminFlag leaves the value false, so the view ends up GONE.
                if (viewModelAdminFlag != null) {
                    // read viewModel.adminFlag.get()
                    viewModelAdminFlagGet = viewModelAdminFlag.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // Example: adminFlag true ORs 0x20 into the local copy and yields
                    // View.VISIBLE. False ORs 0x10 and yields View.GONE. Only the local copy
                    // changes, not mDirtyFlags.
                    if (viewModelAdminFlagGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.adminFlag.get() ? View.VISIBLE : View.GONE
                viewModelAdminFlagViewVISIBLEViewGONE = viewModelAdminFlagGet
                        ? View.VISIBLE
                        : View.GONE;
            }
        }
        // Commands are rebound only under 0xc. With a null view model every local here is null, so
        // each row is given a null command.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView10, viewModelCancelAccountCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView11, viewModelExitCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView12, viewModelVersionCheckCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView14, viewModelAboutUsCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView15, viewModelLogoutCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView2, viewModelPersonalDetailCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView3, viewModelAccreditCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView4, viewModelChangePhoneCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView5, viewModelChangePwdCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView6, viewModelNotifyConfigCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView7, viewModelPrivacyCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView8, viewModelPartnersCmd, false);
            ViewBindingAdapter.bindCommand(this.mboundView9, viewModelAgreementCmd, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The int goes straight to setVisibility. Example: updateVisibility.set(View.GONE)
            // marks 0x1, which matches 0xd but neither 0xc nor 0xe, so only this write runs.
            this.mboundView13.setVisibility(viewModelUpdateVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: adminFlag.set(true) marks 0x2. 0xe matches, so the value is reread and
            // mboundView3 becomes VISIBLE, while the command and updateVisibility writes are
            // skipped.
            this.mboundView3.setVisibility(viewModelAdminFlagViewVISIBLEViewGONE);
        }
    }
}
