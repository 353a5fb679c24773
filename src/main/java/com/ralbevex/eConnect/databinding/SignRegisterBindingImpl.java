/*
 * Keeps the register form of the sign page in step with a SignVM. The four text fields are filled
 * from the model's observable strings, and the InverseBindingListeners write typed text back into
 * them. The send-code label follows countdownSeconds, and three views run the model's commands
 * when tapped. onFieldChange, setViewModel and invalidateAll set bits in mDirtyFlags;
 * executeBindings takes and clears the bits under the lock, then refreshes only the views whose
 * mask overlaps them. The slot numbers passed to updateRegistration must equal the bit positions
 * that onFieldChange sets.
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
 * Binds the register form of the sign page. Phone, code and both passwords flow both ways; the
 * code button shows the countdown that login and register share.
 */
public class SignRegisterBindingImpl extends SignRegisterBinding  {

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
    private final EditText pwdEd;
    @NonNull
    private final EditText confirmEd;
    @NonNull
    private final Button registerButton;
    // Writes the phone field back into viewModel.registerPhone
    private InverseBindingListener phoneEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel once into a local, so the null check and the write use the same
            // model.
            SignVM viewModel = mViewModel;
            // With no model, or a null field, the typed text is dropped; otherwise set notifies,
            // onFieldChange marks 0x1, and the next pass writes the same text back, which the
            // adapter skips when nothing differs.
            if (viewModel != null && viewModel.registerPhone != null) {
                viewModel.registerPhone.set(TextViewBindingAdapter.getTextString(phoneEd));
            }
        }
    };
    // Writes the code field back into viewModel.registerCode
    private InverseBindingListener codeEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignVM viewModel = mViewModel;
            // Same guard as the phone listener; a write here marks bit 0x2.
            if (viewModel != null && viewModel.registerCode != null) {
                viewModel.registerCode.set(TextViewBindingAdapter.getTextString(codeEd));
            }
        }
    };
    // Writes the password field back into viewModel.registerPassword
    private InverseBindingListener pwdEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignVM viewModel = mViewModel;
            // A write here marks bit 0x4, so only pwdEd is refreshed on the next pass.
            if (viewModel != null && viewModel.registerPassword != null) {
                viewModel.registerPassword.set(TextViewBindingAdapter.getTextString(pwdEd));
            }
        }
    };
    // Writes the confirm field back into viewModel.registerConfirm
    private InverseBindingListener confirmEdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignVM viewModel = mViewModel;
            // A write here marks bit 0x8.
            if (viewModel != null && viewModel.registerConfirm != null) {
                viewModel.registerConfirm.set(TextViewBindingAdapter.getTextString(confirmEd));
            }
        }
    };
    // Dirty bits: 0x1 registerPhone, 0x2 registerCode, 0x4 registerPassword, 0x8 registerConfirm,
    // 0x10 countdownSeconds, 0x20 viewModel, 0x40 everything
    private long mDirtyFlags = -1L;

    public SignRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven bound views, in the index order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 registerPhone, 1 registerCode, 2 registerPassword,
        // 3 registerConfirm, 4 countdownSeconds.
        super(bindingComponent, root, 5);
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
        this.pwdEd = (EditText) bindings[5];
        this.pwdEd.setTag(null);
        this.confirmEd = (EditText) bindings[6];
        this.confirmEd.setTag(null);
        this.registerButton = (Button) bindings[7];
        this.registerButton.setTag(null);
        setRootTag(root);
        // The first pass sees 0x40: it reads all fields, binds the commands and attaches the
        // watchers; with no model yet, the edits get null text and the code button shows the fixed
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone matches every mask in executeBindings,
            // so earlier bits add nothing.
            mDirtyFlags = 0x40L;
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
        // Only stores the model; the views change on the next pass, where bit 0x20 re-reads every
        // field, moves the observers to the new model's observables and rebinds the commands.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that its viewModel property changed.
        notifyPropertyChanged(8);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the observable as a whole changed; the slot number picks the bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            // Returns false for any other change, so nothing is marked or rebound.
            return false;
        }
        synchronized (this) {
            // E.g. countdownSeconds sits in slot 4, so a tick sets 1L << 4 = 0x10, which only the
            // send-code mask 0x70 picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignVM viewModel = mViewModel;
        // Entry i stays null when field i is skipped this pass.
        String[] texts = new String[4];
        String sendText = null;
        BindingCommand viewModelClearRegisterPhoneCommand = null;
        BindingCommand viewModelSendRegisterCodeCommand = null;
        BindingCommand viewModelSubmitRegisterCommand = null;
        // The order must match slots 0 to 3 and the field the loop picks for each i.
        EditText[] edits = {phoneEd, codeEd, pwdEd, confirmEd};

        // Slot i (0 to 3) is the text field of edits[i]. Each mask is its own bit plus 0x20 and
        // 0x40, so a new model or a full refresh re-reads every field.
        for (int i = 0; i < 4; i++) {
            // E.g. only registerCode changed, so the flags are 0x2: i = 1 matches 0x62, the other
            // three masks miss, and only codeEd is rewritten.
            if ((dirtyFlags & (0x60L | (1L << i))) != 0) {
                ObservableField<String> field = null;
                if (viewModel != null) {
                    field = i == 0 ? viewModel.registerPhone : i == 1 ? viewModel.registerCode
                            : i == 2 ? viewModel.registerPassword : viewModel.registerConfirm;
                }
                // Moves the observer in slot i to this field and drops the old model's observable;
                // a null field only unregisters.
                updateRegistration(i, field);
                // A missing model or field gives null text, which empties the edit.
                texts[i] = field != null ? field.get() : null;
                TextViewBindingAdapter.setText(edits[i], texts[i]);
            }
        }
        // 0x70 is countdownSeconds (0x10) plus the new-model and full-refresh bits.
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.countdownSeconds : null;
            updateRegistration(4, field);
            // With no model the count is 0, which selects the fixed label.
            int seconds = field != null ? field.get() : 0;
            // While the shared countdown runs the button shows the seconds left.
            sendText = seconds > 0 ? seconds + sendCodeText.getResources().getString(R.string.ver_count) : "获取验证码";
            TextViewBindingAdapter.setText(this.sendCodeText, sendText);
        }
        // Commands change only with the model, so only 0x20 or 0x40 rebinds them; field changes
        // leave the click handlers as they are.
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModel != null) {
                viewModelClearRegisterPhoneCommand = viewModel.clearRegisterPhoneCommand;
                viewModelSendRegisterCodeCommand = viewModel.sendRegisterCodeCommand;
                viewModelSubmitRegisterCommand = viewModel.submitRegisterCommand;
            }
            // With no model all three views are given null commands.
            ViewBindingAdapter.bindCommand(this.clearIcon, viewModelClearRegisterPhoneCommand, false);
            ViewBindingAdapter.bindCommand(this.sendCodeText, viewModelSendRegisterCodeCommand, true);
            ViewBindingAdapter.bindCommand(this.registerButton, viewModelSubmitRegisterCommand, true);
        }
        // Watchers are attached once, on the full refresh after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each watcher sends typed text to the matching InverseBindingListener; the other
            // three callbacks are null because only the write-back is needed.
            TextViewBindingAdapter.setTextWatcher(this.phoneEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEdAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeEdAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwdEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, pwdEdAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmEdAttrChanged);
        }
    }
}
