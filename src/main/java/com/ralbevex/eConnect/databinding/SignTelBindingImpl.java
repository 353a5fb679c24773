/*
 * Keeps the SMS form of the sign page in step with a SignVM. Phone and code text go both ways, the
 * send-code label follows countdownSeconds, loginMode shows one of two submit buttons, and five
 * views run the model's commands. onFieldChange, setViewModel and invalidateAll set bits in
 * mDirtyFlags under the lock. executeBindings takes and clears those bits, reads every value whose
 * mask matches, then writes the views in a second block under the same masks. The slot numbers
 * given to updateRegistration must equal the bit positions that onFieldChange sets.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

/**
 * Binds the SMS form of the sign page. Phone and code flow both ways; the code button shows the
 * shared countdown, and loginMode picks the login button (1) or the bind-phone button (3).
 */
public class SignTelBindingImpl extends SignTelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no bound view is looked up by id; mapBindings places them by their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText phoneEd;
    @NonNull
    private final ImageView clearIcon;
    @NonNull
    private final EditText codeEd;
    @NonNull
    private final TextView sendCodeText;
    @NonNull
    private final TextView switchPwdText;
    @NonNull
    private final Button loginButton;
    @NonNull
    private final Button bindButton;
    // Writes the phone field back into viewModel.phoneNumber
    private InverseBindingListener phoneEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel once, so the check and the write use the same model.
            SignVM viewModel = mViewModel;
            // With no model, or a null field, the typed text is dropped; otherwise set notifies,
            // onFieldChange marks 0x1, and the next pass writes the same text back, which the
            // adapter skips when unchanged.
            if (viewModel != null && viewModel.phoneNumber != null) {
                viewModel.phoneNumber.set(TextViewBindingAdapter.getTextString(phoneEd));
            }
        }
    };
    // Writes the code field back into viewModel.smsCode
    private InverseBindingListener codeEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignVM viewModel = mViewModel;
            // A write here marks bit 0x2, so only codeEd is refreshed next.
            if (viewModel != null && viewModel.smsCode != null) {
                viewModel.smsCode.set(TextViewBindingAdapter.getTextString(codeEd));
            }
        }
    };
    // Dirty bits: 0x1 phoneNumber, 0x2 smsCode, 0x4 countdownSeconds, 0x8 loginMode,
    // 0x10 viewModel, 0x20 everything
    private long mDirtyFlags = -1L;

    public SignTelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven bound views, in the index order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 phoneNumber, 1 smsCode, 2 countdownSeconds, 3 loginMode.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already placed each view, so its binding tag is cleared.
        this.rootLayout.setTag(null);
        this.phoneEd = (EditText) bindings[1];
        this.phoneEd.setTag(null);
        this.clearIcon = (ImageView) bindings[2];
        this.clearIcon.setTag(null);
        this.codeEd = (EditText) bindings[3];
        this.codeEd.setTag(null);
        this.sendCodeText = (TextView) bindings[4];
        this.sendCodeText.setTag(null);
        this.switchPwdText = (TextView) bindings[5];
        this.switchPwdText.setTag(null);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.bindButton = (Button) bindings[7];
        this.bindButton.setTag(null);
        setRootTag(root);
        // The first pass sees 0x20: it reads everything, binds the commands and attaches the
        // watchers; with no model yet, both buttons are gone and the code button shows the fixed
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, so replacing earlier bits loses
            // nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any change is marked.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if something other than a SignVM is passed under
            // this id.
            setViewModel((SignVM) variable);
        } else {
            // Any other id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignVM ViewModel) {
        // Only stores the model; the next pass, with 0x10, re-reads all four observables, moves
        // the observers to them and rebinds the commands.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        // Schedules executeBindings rather than running it now, so changes before the next frame
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the observable as a whole changed; the slot number picks the bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            // Returns false for any other change, so nothing is marked.
            return false;
        }
        synchronized (this) {
            // E.g. loginMode sits in slot 3, so a change sets 1L << 3 = 0x8, which only the 0x38
            // masks pick up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change that arrives during the pass sets a
            // fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignVM viewModel = mViewModel;
        String phone = null;
        String code = null;
        String sendText = null;
        // Both buttons default to hidden, which is what they get when the mode mask matches but no
        // model is set.
        int loginVisibility = View.GONE;
        int bindVisibility = View.GONE;
        BindingCommand viewModelClearLoginPhoneCommand = null;
        BindingCommand viewModelSendLoginCodeCommand = null;
        BindingCommand viewModelSwitchToPasswordLoginCommand = null;
        BindingCommand viewModelSubmitSmsLoginCommand = null;
        BindingCommand viewModelSubmitSmsBindCommand = null;

        // Each mask is its own bit plus 0x10 and 0x20, so a new model or a full refresh re-reads
        // every field and re-registers its observer.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.phoneNumber : null;
            // Moves the observer in slot 0 to the current model's field; a null field only
            // unregisters.
            updateRegistration(0, field);
            phone = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.smsCode : null;
            updateRegistration(1, field);
            code = field != null ? field.get() : null;
        }
        // E.g. after a countdown tick the flags are 0x4, so only this read and its write below
        // run.
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.countdownSeconds : null;
            updateRegistration(2, field);
            // With no model the count is 0, which gives the fixed label.
            int seconds = field != null ? field.get() : 0;
            // While the shared countdown runs the button shows the seconds left.
            sendText = seconds > 0 ? seconds + sendCodeText.getResources().getString(R.string.ver_count) : "获取验证码";
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.loginMode : null;
            updateRegistration(3, field);
            int mode = field != null ? field.get() : 0;
            // Mode 1 shows only the login button and mode 3 only the bind button; any other value,
            // such as 2, or 0 with no model, hides both.
            loginVisibility = mode == 1 ? View.VISIBLE : View.GONE;
            bindVisibility = mode == 3 ? View.VISIBLE : View.GONE;
        }
        // Without a model the commands stay null, so all five views are given null below.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            viewModelClearLoginPhoneCommand = viewModel.clearLoginPhoneCommand;
            viewModelSendLoginCodeCommand = viewModel.sendLoginCodeCommand;
            viewModelSwitchToPasswordLoginCommand = viewModel.switchToPasswordLoginCommand;
            viewModelSubmitSmsLoginCommand = viewModel.submitSmsLoginCommand;
            viewModelSubmitSmsBindCommand = viewModel.submitSmsBindCommand;
        }

        // Views are written only after all reads, under the same masks, so each view is touched
        // only when its value was read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEd, phone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.codeEd, code);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, sendText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Both visibilities are set together, so at most one button is visible after a pass.
            this.loginButton.setVisibility(loginVisibility);
            this.bindButton.setVisibility(bindVisibility);
        }
        // Commands are rebound only for a new model or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.bindCommand(this.clearIcon, viewModelClearLoginPhoneCommand, false);
            ViewBindingAdapter.bindCommand(this.sendCodeText, viewModelSendLoginCodeCommand, true);
            ViewBindingAdapter.bindCommand(this.switchPwdText, viewModelSwitchToPasswordLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.loginButton, viewModelSubmitSmsLoginCommand, true);
            ViewBindingAdapter.bindCommand(this.bindButton, viewModelSubmitSmsBindCommand, true);
        }
        // Watchers are attached once, on the full refresh after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            // Each watcher sends typed text to the matching InverseBindingListener; the other
            // callbacks are null because only the write-back is needed.
            TextViewBindingAdapter.setTextWatcher(this.phoneEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEdAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeEdAttrChanged);
        }
    }
}
