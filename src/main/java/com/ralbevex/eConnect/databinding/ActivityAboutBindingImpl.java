/*
 * Connects the about screen's layout to an AboutVM: the constructor locates every view, and the
 * data binding library later calls executeBindings whenever dirtyFlags is non-zero. Four flag bits
 * record what changed: the two observables watched through listener slots 0 and 1, the view model
 * reference, and a full invalidation. setViewModel, onFieldChange and invalidateAll only set bits
 * and request a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed, so the badge visibility, the version text and the six click commands are
 * refreshed independently.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.AboutVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import command.BindingCommand;

/**
 * <p>Generated Binding Classes.</p>
 */
@SuppressWarnings("ALL")
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * Views that carry binding expressions but are not exposed on the public base class; the
     * private constructor fetches each one from its slot in the bindings array.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView headerImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView introText;
    @NonNull
    private final TextView licenseText;
    @NonNull
    private final TextView policyText;
    @NonNull
    private final LinearLayout contactLayout;
    @NonNull
    private final TextView newBadge;
    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to bindings-array slots for views that executeBindings never writes to; slots
     * 0 to 8 are found through the layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.about_toolbar, 9);
        viewIdMap.put(R.id.about_logo, 10);
        viewIdMap.put(R.id.about_info, 11);
        viewIdMap.put(R.id.about_upd, 12);
        viewIdMap.put(R.id.about_company, 13);
        viewIdMap.put(R.id.about_age, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8, which
     * every mask in executeBindings includes, so the first pass writes all bound views.
     */
    private long dirtyFlags = -1;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one entry for each slot 0 to 14 that the private
        // constructor reads; mapBindings walks the inflated tree and places each located view in
        // its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    /**
     * Generic entry point for setting a variable by id; any id other than viewModel returns false
     * so the caller knows this layout has no such variable, and a value that is not an AboutVM
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // 8 is the binding variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((AboutVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the reference before setting bit 0x4 so the rebind reads the new model; that bit
     * falls in all three masks, because a new model can bring new observables and new commands.
     * requestRebind only schedules executeBindings, so several changes made before it runs are
     * handled in one pass.
     */
    @Override
    public void setViewModel(@Nullable AboutVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    /**
     * Returning true tells the library that the change affects this binding, and the library then
     * requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for updateVisibility, 1 for
        // versionName. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpdateVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelVersionName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Example: when the view model sets a new value on updateVisibility, this runs with fieldId 0,
     * sets 0x1 and returns true; executeBindings then touches only the badge, because 0x1 is in
     * mask 0xd but not in 0xe or 0xc. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelUpdateVisibility(ObservableInt viewModelUpdateVisibility, int fieldId) {
        // 0: the observable as a whole changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the visibility handler but sets 0x2, which only mask 0xe contains, so only the
     * version text is rewritten.
     */
    private boolean onChangeViewModelVersionName(ObservableField<String> viewModelVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.updateVisibility
        ObservableInt viewModelUpdateVisibility = null;
        // viewModel.privacyCommand
        BindingCommand viewModelPrivacyCommand = null;
        // viewModel
        AboutVM viewModel = this.viewModel;
        // viewModel.checkUpdateCommand
        BindingCommand viewModelCheckUpdateCommand = null;
        // viewModel.versionName
        ObservableField<String> viewModelVersionName = null;
        // viewModel.versionName.get()
        String viewModelVersionNameGet = null;
        // viewModel.partnersCommand
        BindingCommand viewModelPartnersCommand = null;
        // viewModel.conventionCommand
        BindingCommand viewModelConventionCommand = null;
        // viewModel.agreementCommand
        BindingCommand viewModelAgreementCommand = null;
        // viewModel.updateVisibility.get()
        int viewModelUpdateVisibilityGet = 0;
        // viewModel.refreshCommand
        BindingCommand viewModelRefreshCommand = null;

        // 0xf covers all four flags: 0x1 updateVisibility, 0x2 versionName, 0x4 viewModel, 0x8
        // invalidateAll.
        if ((dirtyFlagsLocal & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. The badge is refreshed when updateVisibility changes, the view
            // model is replaced, or everything is invalidated.
            if ((dirtyFlagsLocal & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateVisibility
                        viewModelUpdateVisibility = viewModel.updateVisibility;
                    }
                    // This runs even when the value is null, so the listener in slot 0 always
                    // follows the current updateVisibility and not a replaced one.
                    updateRegistration(0, viewModelUpdateVisibility);


                    // If viewModel or updateVisibility is null, the value stays 0, which is
                    // View.VISIBLE, so the badge shows.
                    if (viewModelUpdateVisibility != null) {
                        // read viewModel.updateVisibility.get()
                        viewModelUpdateVisibilityGet = viewModelUpdateVisibility.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule as above but for versionName.
            if ((dirtyFlagsLocal & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    updateRegistration(1, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            // 0xc is 0x4|0x8. The commands are plain fields rather than observables, so they are
            // re-read only when the model is replaced or everything is invalidated, and a null
            // model leaves all six locals null.
            if ((dirtyFlagsLocal & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conventionCommand
                        viewModelConventionCommand = viewModel.conventionCommand;
                        // read viewModel.agreementCommand
                        viewModelAgreementCommand = viewModel.agreementCommand;
                        // read viewModel.privacyCommand
                        viewModelPrivacyCommand = viewModel.privacyCommand;
                        // read viewModel.checkUpdateCommand
                        viewModelCheckUpdateCommand = viewModel.checkUpdateCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.partnersCommand
                        viewModelPartnersCommand = viewModel.partnersCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlagsLocal & 0xdL) != 0) {

            // The int read from updateVisibility goes straight to setVisibility as a View
            // visibility constant.
            this.newBadge.setVisibility(viewModelUpdateVisibilityGet);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            // The text passed is null when the view model or versionName is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionNameGet);
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {

            // All six views get their commands in the same pass, so replacing the model rebinds
            // every click target together.
            ViewBindingAdapter.bindCommand(this.headerImage, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.titleText, viewModelPartnersCommand, false);
            ViewBindingAdapter.bindCommand(this.introText, viewModelAgreementCommand, false);
            ViewBindingAdapter.bindCommand(this.licenseText, viewModelConventionCommand, false);
            ViewBindingAdapter.bindCommand(this.policyText, viewModelPrivacyCommand, false);
            ViewBindingAdapter.bindCommand(this.contactLayout, viewModelCheckUpdateCommand, false);
        }
    }

    /**
     * Any set bit means executeBindings still has work to do; right after construction this
     * returns true because of the 0x8 bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x8 instead of OR-ing it in; no pending work is lost, since every group's mask
     * includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The bindings array comes from mapBindings. Slot 2 and slots 9 to 14 go to the public
     * base-class fields and the rest to the private fields here. The 2 passed to super reserves
     * the two observable listener slots that updateRegistration uses.
     */
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (CircleImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (CardView) bindings[12]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view; the same is done for each
        // view below.
        this.rootLayout.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.introText = (TextView) bindings[4];
        this.introText.setTag(null);
        this.licenseText = (TextView) bindings[5];
        this.licenseText.setTag(null);
        this.policyText = (TextView) bindings[6];
        this.policyText.setTag(null);
        this.contactLayout = (LinearLayout) bindings[7];
        this.contactLayout.setTag(null);
        this.newBadge = (TextView) bindings[8];
        this.newBadge.setTag(null);
        // versionText is assigned by the base constructor, so only its tag is cleared here.
        this.versionText.setTag(null);

        // Stores this binding on the root view so that bind() and DataBindingUtil can find it
        // again from the view.
        setRootTag(root);
        // Comes last because it needs every view field set; it schedules the first pass that fills
        // all bound views.
        invalidateAll();
    }

}
// flag mapping
//            flag 0 (0x1L): viewModel.updateVisibility
//            flag 1 (0x2L): viewModel.versionName
//            flag 2 (0x4L): viewModel
//            flag 3 (0x8L): null
//        flag mapping end
