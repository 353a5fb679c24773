/*
 * Drives the sign page from a SignVM. It watches two observables, agreedToTerms and loginMode, and
 * forwards commands to the back arrow, the action text and three option icons. loginMode picks
 * which of three included bindings (tel, password, register) inside the frame container is
 * visible, and which option icons show. The included bindings get the same view model and are
 * invalidated, polled for pending work and executed together with this one. setViewModel and
 * onFieldChange set bits in mDirtyFlags and request a rebind, and executeBindings then recomputes
 * only the groups whose mask matches those bits.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

/**
 * Binds a SignVM to the sign page. The agreement checkbox is two-way, loginMode switches three
 * included forms and three option icons, and the remaining views get commands.
 */
public class ActivitySignBindingImpl extends ActivitySignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen binding slots in total. The includes sit under slot 3, the frame
        // container, and fill slots 8 to 10 with their own bindings, one per layout in the order
        // listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, 
            new String[] {"sign_tel", "sign_pwd", "sign_register"},
            new int[] {8, 9, 10},
            new int[] {com.ralbevex.eConnect.R.layout.sign_tel,
                com.ralbevex.eConnect.R.layout.sign_pwd,
                com.ralbevex.eConnect.R.layout.sign_register});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag land in slots 11 to 16, and the constructor passes
        // all of them to the base class.
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.status_bar, 11);
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.nav_bar, 12);
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.page_title_tv, 13);
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.login_logo, 14);
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.login_agree_tv, 15);
        sViewsWithIds.put(com.ralbevex.eConnect.R.id.about_company, 16);
    }
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvAction;
    @NonNull
    private final FrameLayout flContainer;
    /**
     * Included bindings kept in step with this one: each is invalidated, polled, given the
     * lifecycle owner and executed alongside it.
     */
    @Nullable
    private final com.ralbevex.eConnect.databinding.SignTelBinding mboundView8;
    @Nullable
    private final com.ralbevex.eConnect.databinding.SignPwdBinding mboundView9;
    @Nullable
    private final com.ralbevex.eConnect.databinding.SignRegisterBinding mboundView10;
    @NonNull
    private final ImageView ivOptionOne;
    @NonNull
    private final ImageView ivOptionTwo;
    @NonNull
    private final ImageView ivOptionThree;
    // writes the checkbox state back to viewModel.agreedToTerms
    private androidx.databinding.InverseBindingListener cbAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // If the viewModel or its agreedToTerms is null, the new checked state is dropped
            // instead of being written back.
            boolean callbackArg_0 = cbAgree.isChecked();
            // localize variables for thread safety
            com.ralbevex.eConnect.pages.sign.SignVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.databinding.ObservableBoolean viewModelAgreedToTerms = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAgreedToTerms = viewModel.agreedToTerms;
            }

            if ((viewModelJavaLangObjectNull) && ((viewModelAgreedToTerms) != (null))) {
                viewModelAgreedToTerms.set(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * 0x1 means agreedToTerms changed, 0x2 loginMode changed, 0x4 the viewModel was replaced, and
     * 0x8 a full invalidation. Bits from 0x10 upward are only set inside executeBindings to record
     * which branch each flag test took.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count matches the 17 used for sIncludes, so every slot index cast in the constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: slot 0 is agreedToTerms and slot 1 is loginMode, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        // cbAgree comes from slot 4 through the base class field, so its tag can only be cleared
        // after super returns.
        this.cbAgree.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvAction = (TextView) bindings[2];
        this.tvAction.setTag(null);
        this.flContainer = (FrameLayout) bindings[3];
        this.flContainer.setTag(null);
        this.mboundView8 = (com.ralbevex.eConnect.databinding.SignTelBinding) bindings[8];
        // setContainedBinding makes this binding the parent of each included binding.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.ralbevex.eConnect.databinding.SignPwdBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (com.ralbevex.eConnect.databinding.SignRegisterBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.ivOptionOne = (ImageView) bindings[5];
        this.ivOptionOne.setTag(null);
        this.ivOptionTwo = (ImageView) bindings[6];
        this.ivOptionTwo.setTag(null);
        this.ivOptionThree = (ImageView) bindings[7];
        this.ivOptionThree.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, so the first pass installs the checkbox listeners
        // and sets all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xc, 0xd, 0xe and 0x8), so a
                // full invalidation reruns every group.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, because their own content does not follow
        // this binding's flags.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole page.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.sign.SignVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.sign.SignVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xc, 0xd and 0xe, so a new view model causes the commands, the
            // checkbox state and loginMode to be read again, and both observable registrations
            // move to the new model's fields. The bit is not in 0x8, so the checkbox listeners are
            // not installed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to each included binding as well.
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreedToTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoginMode((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreedToTerms(androidx.databinding.ObservableBoolean ViewModelAgreedToTerms, int fieldId) {
        // Only fieldId 0 marks agreedToTerms dirty. Returning true asks for a rebind, and any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginMode(androidx.databinding.ObservableInt ViewModelLoginMode, int fieldId) {
        // Same rule as for agreedToTerms, but with bit 0x2, which only the loginMode mask 0xe
        // picks up.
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
            // The snapshot and the clear share one lock, so bits set by a change that arrives
            // during the pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignVM viewModel = mViewModel;
        BindingCommand<Void> viewModelResetPasswordCommand = null;
        BindingCommand<Void> viewModelWechatLoginCommand = null;
        BindingCommand<Void> viewModelSwitchToPasswordLoginCommand = null;
        BindingCommand viewModelBackCommand = null;
        BindingCommand<Void> viewModelSwitchToSmsLoginCommand = null;
        boolean viewModelAgreedToTermsGet = false;
        ObservableBoolean viewModelAgreedToTerms = null;
        ObservableInt viewModelLoginMode = null;
        int vmLoginMode = 0;
        boolean vmLoginModeEq1 = false;
        boolean vmLoginModeEq2 = false;
        boolean vmLoginModeEq3 = false;
        boolean vmLoginModeEq4 = false;
        boolean vmLoginModeEq5 = false;
        boolean vmLoginModeEq1OrEq2 = false;
        boolean vmLoginModeEq1OrEq3 = false;
        boolean vmLoginModeEq2OrEq5 = false;
        int telVisibility = 0;
        int pwdVisibility = 0;
        int registerVisibility = 0;
        int ivOptionOneVisibility = 0;
        int ivOptionTwoVisibility = 0;
        int ivOptionThreeVisibility = 0;

        // 0xf is the union of all four request bits. Inside it, 0xc means the view model was
        // replaced or everything was invalidated, 0xd adds agreedToTerms changes and 0xe adds
        // loginMode changes.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // These five commands are read again only when the view model is replaced or
                    // everything is invalidated, never on an observable update alone.
                    viewModelResetPasswordCommand = viewModel.resetPasswordCommand;
                    viewModelWechatLoginCommand = viewModel.wechatLoginCommand;
                    viewModelSwitchToPasswordLoginCommand = viewModel.switchToPasswordLoginCommand;
                    viewModelBackCommand = viewModel.backCommand;
                    viewModelSwitchToSmsLoginCommand = viewModel.switchToSmsLoginCommand;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelAgreedToTerms = viewModel.agreedToTerms;
                }
                // Moves the listener in slot 0 onto the current agreedToTerms, or removes it when
                // agreedToTerms is null, so a replaced observable no longer triggers rebinds.
                updateRegistration(0, viewModelAgreedToTerms);
                if (viewModelAgreedToTerms != null) {
                    viewModelAgreedToTermsGet = viewModelAgreedToTerms.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLoginMode = viewModel.loginMode;
                }
                updateRegistration(1, viewModelLoginMode);
                // A missing loginMode is read as 0. That matches none of 1 to 5, so every form
                // and every option icon ends up GONE.
                if (viewModelLoginMode != null) {
                    vmLoginMode = viewModelLoginMode.get();
                }
                // For loginMode 3, eq1, eq2 and eq4 are all false. That sets 0x100, 0x400,
                // 0x10000, 0x40000, 0x100000 and 0x40, which lets the later blocks compute eq3 as
                // true and eq5 as false.
                vmLoginModeEq2 = vmLoginMode == 2;
                vmLoginModeEq1 = vmLoginMode == 1;
                vmLoginModeEq4 = vmLoginMode == 4;
                if (vmLoginModeEq2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                if (vmLoginModeEq1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                if (vmLoginModeEq4) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // The register form shows only for 4, the second option icon only for 2, and the
                // third option icon only for 1.
                registerVisibility = ((vmLoginModeEq4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                ivOptionTwoVisibility = ((vmLoginModeEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                ivOptionThreeVisibility = ((vmLoginModeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // flag 3 and flag 5 are only compared when flag 1 and flag 2 did not already decide
        if ((dirtyFlags & 0x400L) != 0) {
            vmLoginModeEq3 = vmLoginMode == 3;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            vmLoginModeEq5 = vmLoginMode == 5;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For loginMode 1 or 2 this is true and ivOptionOne is VISIBLE; for 3, 4 or 5 it is
            // GONE.
            vmLoginModeEq1OrEq2 = ((vmLoginModeEq1) ? (true) : (vmLoginModeEq2));
            if (vmLoginModeEq1OrEq2) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            ivOptionOneVisibility = ((vmLoginModeEq1OrEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // login flag 1 and 3 show the tel form, 2 and 5 the password form, 4 the register form
            vmLoginModeEq1OrEq3 = ((vmLoginModeEq1) ? (true) : (vmLoginModeEq3));
            vmLoginModeEq2OrEq5 = ((vmLoginModeEq2) ? (true) : (vmLoginModeEq5));
            if (vmLoginModeEq1OrEq3) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (vmLoginModeEq2OrEq5) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // So loginMode 3 ends with only the tel form visible and all three option icons GONE.
            // loginMode 2 shows the password form and the first and second option icons.
            telVisibility = ((vmLoginModeEq1OrEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            pwdVisibility = ((vmLoginModeEq2OrEq5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This runs for 0x1, 0x4 or 0x8. A null model or a null agreedToTerms leaves the value
            // false, so the box is unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelAgreedToTermsGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation installs the inverse listener, so it is set once per
            // invalidateAll rather than on every change. The plain OnCheckedChangeListener slot is
            // given null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.bindCommand(this.ivBack, viewModelBackCommand, false);
            ViewBindingAdapter.bindCommand(this.tvAction, viewModelResetPasswordCommand, false);
            // Each included binding gets the same SignVM before it is executed at the end of this
            // pass.
            this.mboundView8.setViewModel(viewModel);
            this.mboundView9.setViewModel(viewModel);
            this.mboundView10.setViewModel(viewModel);
            ViewBindingAdapter.bindCommand(this.ivOptionOne, viewModelWechatLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.ivOptionTwo, viewModelSwitchToSmsLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.ivOptionThree, viewModelSwitchToPasswordLoginCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility is set on the root view of each included binding, so the views inside the
            // included layouts keep their own state.
            this.mboundView8.getRoot().setVisibility(telVisibility);
            this.mboundView9.getRoot().setVisibility(pwdVisibility);
            this.mboundView10.getRoot().setVisibility(registerVisibility);
            this.ivOptionOne.setVisibility(ivOptionOneVisibility);
            this.ivOptionTwo.setVisibility(ivOptionTwoVisibility);
            this.ivOptionThree.setVisibility(ivOptionThreeVisibility);
        }
        // The included bindings run last, once their view model and visibility for this pass are
        // in place.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
}
