/*
 * Binds the cancel-account screen's views to an AccountCancelVM. It shows the view model's hint
 * text and verification code, and it shows either the send button or a countdown label depending
 * on whether the countdown is zero. It attaches three view-model commands to the cancel button,
 * the icon and the send button, and copies edits in the code field back into the view model.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM;

import command.BindingCommand;

public class ActivityCancelAccountBindingImpl extends ActivityCancelAccountBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views that must be
     * found purely by id for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView telephoneText;
    @NonNull
    private final android.widget.EditText editCode;
    @NonNull
    private final android.widget.Button sendButton;
    @NonNull
    private final android.widget.TextView countDownText;
    // listeners
    private InverseBindingListener inputListener = new InverseBindingListener() {
        // Runs when the code field's text changes. It reads the current text and stores it in
        // viewModel.verifyCode, and does nothing if the view model or that field is null. Storing
        // the text makes verifyCode notify, which sets bit 0x1 and leads to a rebind of the same
        // field.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // viewModel
            AccountCancelVM viewModel = mViewModel;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCode = viewModel.verifyCode;

                // The same flag is reused for the second null check, this time on verifyCode
                // itself.
                viewModelJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 verifyCode changed, 0x2 countdownSeconds changed, 0x4 hintText changed,
     * 0x8 view model replaced, 0x10 full invalidation. The field starts at -1, so every bit is set
     * until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityCancelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 views into an array indexed by binding slot, and the
        // private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can watch, matching local ids 0 to 2
        // in onFieldChange. Slot 6 is the cancel button, which the superclass holds.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            );
        // Each captured view's tag is cleared once it has been taken from the bindings array.
        this.cancelButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.telephoneText = (android.widget.TextView) bindings[2];
        this.telephoneText.setTag(null);
        this.editCode = (android.widget.EditText) bindings[3];
        this.editCode.setTag(null);
        this.sendButton = (android.widget.Button) bindings[4];
        this.sendButton.setTag(null);
        this.countDownText = (android.widget.TextView) bindings[5];
        this.countDownText.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, and every mask in executeBindings includes that bit. The
        // first pass therefore binds every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x10 alone already selects
                // every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read every field and command from the new view
            // model. If the new view model is null, it clears them all instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings: 0 is
        // verifyCode, 1 is countdownSeconds and 2 is hintText. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdownSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField and ObservableInt send
        // when set) marks the field dirty. Returning true tells the base class that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownSeconds(androidx.databinding.ObservableInt ViewModelCountdownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyCodeGet = null;
        androidx.databinding.ObservableInt viewModelCountdownSeconds = null;
        int viewModelCcSownJavaLangStringEmptyInt0Count8 = 0;
        com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelHintTextGet = null;
        BindingCommand<Void> viewModelSendCodeCommand = null;
        BindingCommand<Void> viewModelVerifyCodeCommand = null;
        boolean viewModelCountdownSecondsCount10 = false;
        boolean viewModelCountdownSecondsGet11 = false;
        int javaLangStringLengthInt11CountDown = 0;
        int viewModelCountdownSecondsGet = 0;
        java.lang.String javaLangStringEmpty = null;
        BindingCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers a verifyCode change, a replaced view model or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    // Points local field 0 at the current verifyCode field, or at nothing when it
                    // is null, so that later set calls on it reach onFieldChange.
                    updateRegistration(0, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            // Mask 0x1a covers a countdown change, a replaced view model or a full invalidation.
            // With a null view model or field, the count stays 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownSeconds
                        viewModelCountdownSeconds = viewModel.countdownSeconds;
                    }
                    updateRegistration(1, viewModelCountdownSeconds);


                    if (viewModelCountdownSeconds != null) {
                        // read viewModel.countdownSeconds.get()
                        viewModelCountdownSecondsGet = viewModelCountdownSeconds.get();
                    }


                    // read (viewModel.countdownSeconds.get()) == (0)
                    viewModelCountdownSecondsCount10 = (viewModelCountdownSecondsGet) == (0);
                    // read (viewModel.countdownSeconds.get()) != (0)
                    viewModelCountdownSecondsGet11 = (viewModelCountdownSecondsGet) != (0);
                    // read (viewModel.countdownSeconds.get()) + (countDownText.getResources().getString(R.string.ver_count))
                    javaLangStringEmpty = ((viewModelCountdownSecondsGet) + (countDownText.getResources().getString(R.string.ver_count)));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCountdownSecondsCount10) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCountdownSecondsGet11) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // The send button is VISIBLE only when the count is 0, and the countdown label
                    // only when it is not. Example: a count of 30 gives GONE for the button,
                    // VISIBLE for the label, and label text "30" followed by the ver_count string.
                    // A count of 0 reverses both, and the label text is still set while the label
                    // is hidden.
                    javaLangStringLengthInt11CountDown = ((viewModelCountdownSecondsCount10)) ? (View.VISIBLE) : (View.GONE);
                    viewModelCcSownJavaLangStringEmptyInt0Count8 = ((viewModelCountdownSecondsGet11)) ? (View.VISIBLE) : (View.GONE);
            }
            // Mask 0x1c covers a hintText change, a replaced view model or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText = viewModel.hintText;
                    }
                    updateRegistration(2, viewModelHintText);


                    if (viewModelHintText != null) {
                        // read viewModel.hintText.get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyCodeCommand
                    viewModelVerifyCodeCommand = viewModel.verifyCodeCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.sendCodeCommand
                    viewModelSendCodeCommand = viewModel.sendCodeCommand;
                }
            }
        }

        // The cancel button gets verifyCodeCommand, the icon gets refreshCommand and the send
        // button gets sendCodeCommand. A null view model passes null for all three.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.cancelButton, viewModelVerifyCodeCommand, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.icon, viewModelRefreshCommand, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.sendButton, viewModelSendCodeCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneText, viewModelHintTextGet);
        }
        // This also runs after typing, because inputListener's write to verifyCode sets bit 0x1.
        // The library's setText skips text that equals what the field already shows.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelVerifyCodeGet);
        }
        // Only bit 0x10 attaches the watcher, so it is installed on the first pass and on later
        // invalidateAll calls, not after every edit.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        // The send button's visibility and the countdown label's text and visibility are applied
        // together from the values computed in the 0x1a block.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sendButton.setVisibility(javaLangStringLengthInt11CountDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countDownText, javaLangStringEmpty);
            this.countDownText.setVisibility(viewModelCcSownJavaLangStringEmptyInt0Count8);
        }
    }
}
