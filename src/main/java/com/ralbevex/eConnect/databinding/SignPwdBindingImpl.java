/*
 * Connects the sign_pwd layout to a SignVM in both directions: executeBindings pushes view-model
 * values into the views, and two inverse listeners push edited text back into accountName and
 * password. Five observables of the view model are registered as local fields 0 to 4. When one of
 * them changes, onFieldChange sets its dirty bit and the library schedules a rebind. setViewModel
 * sets a bit that appears in every group mask, so a new view model refreshes all bound values. The
 * dirty mask is the shared state; it is read and cleared under the object's lock before any view
 * is touched.
 */
package com.ralbevex.eConnect.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.module.base.model.binding.viewadapter.edittext.EditTextBindingAdapter;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import app.config.AppConstants;
import command.BindingCommand;

public class SignPwdBindingImpl extends SignPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills the seven slots only from views that carry binding
        // expressions in the layout, and the constructor reads them by index.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText userSecretEd;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final EditText pwdSecretEd;
    @NonNull
    private final ImageView eyeIcon;
    @NonNull
    private final Button loginButton;
    @NonNull
    private final Button registerButton;
    // Writes the user text field back into viewModel.accountName
    private InverseBindingListener userSecretEdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String userSecretVar = TextViewBindingAdapter.getTextString(userSecretEd);
            boolean viewModelJavaLangObjectNull = false;
            SignVM viewModel = mViewModel;
            ObservableField<String> viewModelAccountName = null;
            boolean viewModelAccountNameJavaLangObjectNull = false;

            // If the view model or its accountName field is null, the typed text is dropped, not
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountName = viewModel.accountName;

                viewModelAccountNameJavaLangObjectNull = (viewModelAccountName) != (null);

                if (viewModelAccountNameJavaLangObjectNull) {

                    // Setting accountName notifies its observers, which marks bit 0x8 and writes
                    // the same text back in executeBindings; TextViewBindingAdapter.setText skips
                    // unchanged text, so this round trip stops there.
                    viewModelAccountName.set(((String) (userSecretVar)));
                }
            }
        }
    };
    // Writes the password text field back into viewModel.password
    private InverseBindingListener pwdSecretEdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pwdSecretVar = TextViewBindingAdapter.getTextString(pwdSecretEd);
            boolean viewModelJavaLangObjectNull = false;
            SignVM viewModel = mViewModel;
            ObservableField<String> viewModelPassword = null;
            boolean viewModelPasswordJavaLangObjectNull = false;

            // If the view model or its password field is null, the typed text is dropped, not
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);

                if (viewModelPasswordJavaLangObjectNull) {

                    // Same round trip as the account field, through bit 0x10 and pwdSecretEd.
                    viewModelPassword.set(((String) (pwdSecretVar)));
                }
            }
        }
    };
    // Dirty bits: 0x1 tenantType, 0x2 passwordVisible, 0x4 loginMode, 0x8 accountName,
    // 0x10 password, 0x20 viewModel, 0x40 everything
    private long mDirtyFlags = -1L;

    public SignPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots: the root plus six bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields: tenantType, passwordVisible, loginMode, accountName and password,
        // matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userSecretEd = (EditText) bindings[1];
        this.userSecretEd.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.pwdSecretEd = (EditText) bindings[3];
        this.pwdSecretEd.setTag(null);
        this.eyeIcon = (ImageView) bindings[4];
        this.eyeIcon.setTag(null);
        this.loginButton = (Button) bindings[5];
        this.loginButton.setTag(null);
        this.registerButton = (Button) bindings[6];
        this.registerButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the everything bit, so the first executeBindings runs every
        // block, including the one that attaches text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every group mask below (0x61, 0x62, 0x60, 0x64, 0x68, 0x70), so
            // setting it alone re-reads and rewrites every bound value.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((SignVM) variable);
        } else {
            // An unknown variable id returns false and leaves the view model untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignVM ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every group mask except the watcher block, so each observable is read
            // again from the new model and its registration moved to the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        // This only schedules work; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so each cast
        // matches the observable registered at that index.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTenantType(((ObservableInt) object), fieldId);
            case 1:
                return onChangeViewModelPasswordVisible(((ObservableBoolean) object), fieldId);
            case 2:
                return onChangeViewModelLoginMode(((ObservableInt) object), fieldId);
            case 3:
                return onChangeViewModelAccountName(((ObservableField<String>) object), fieldId);
            case 4:
                return onChangeViewModelPassword(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTenantType(ObservableInt ViewModelTenantType, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that a set on an ObservableInt reports;
            // returning true tells the library a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordVisible(ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 drives both the eye icon and the password masking.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoginMode(ObservableInt ViewModelLoginMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 decides which of the two buttons is visible.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAccountName(ObservableField<String> ViewModelAccountName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 makes executeBindings re-read the account text.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 makes executeBindings re-read the password text.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the mask in one locked step means a change that arrives while
            // views are being written sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignVM viewModel = mViewModel;
        String viewModelTenantName = null;
        ObservableBoolean viewModelPasswordVisible = null;
        Drawable viewModelPasswordVisibleDrawable = null;
        BindingCommand<Void> viewModelSubmitPasswordLoginCommand = null;
        BindingCommand<Void> viewModelCloseCommand = null;
        BindingCommand<Void> viewModelSubmitRegisterCommand = null;
        BindingCommand<Void> viewModelTogglePasswordVisibilityCommand = null;
        int registerButtonVisibility = 0;
        int loginButtonVisibility = 0;
        String viewModelAccountNameGet = null;
        String viewModelPasswordGet = null;

        // 0x7f covers the seven defined bits; when none is set no value is read and every
        // view-writing block below is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt viewModelTenantType = null;
                if (viewModel != null) {
                    viewModelTenantType = viewModel.tenantType;
                }
                // Moves the listener for local field 0 onto the current object, dropping the old
                // one if the view model or field was replaced; a null argument just removes it.
                updateRegistration(0, viewModelTenantType);
                int viewModelTenantTypeGet = 0;
                if (viewModelTenantType != null) {
                    viewModelTenantTypeGet = viewModelTenantType.get();
                }
                // getFromArray returns null when the index is outside the array, so an unknown
                // tenant type leaves the title empty; tenantType 0 picks the first entry.
                viewModelTenantName = getFromArray(AppConstants.CompanyNames, viewModelTenantTypeGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.passwordVisible;
                }
                updateRegistration(1, viewModelPasswordVisible);
                // A null passwordVisible counts as hidden and shows the eye-off icon.
                boolean viewModelPasswordVisibleGet = false;
                if (viewModelPasswordVisible != null) {
                    viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelPasswordVisibleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Example: passwordVisible true gives ic_eye_on, false gives ic_eye_off; the
                // drawable is loaded through the eye icon's own context.
                viewModelPasswordVisibleDrawable = viewModelPasswordVisibleGet
                        ? AppCompatResources.getDrawable(eyeIcon.getContext(), R.drawable.ic_eye_on)
                        : AppCompatResources.getDrawable(eyeIcon.getContext(), R.drawable.ic_eye_off);
            }
            // The four commands are plain fields rather than observables, so they are read again
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelSubmitPasswordLoginCommand = viewModel.submitPasswordLoginCommand;
                    viewModelCloseCommand = viewModel.closeCommand;
                    viewModelSubmitRegisterCommand = viewModel.submitRegisterCommand;
                    viewModelTogglePasswordVisibilityCommand = viewModel.togglePasswordVisibilityCommand;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelLoginMode = null;
                if (viewModel != null) {
                    viewModelLoginMode = viewModel.loginMode;
                }
                updateRegistration(2, viewModelLoginMode);
                int viewModelLoginModeGet = 0;
                if (viewModelLoginMode != null) {
                    viewModelLoginModeGet = viewModelLoginMode.get();
                }
                // Example: loginMode 2 shows the login button and hides register, 5 does the
                // reverse, and any other value, including 0 from a null field, hides both.
                boolean loginModeEquals2 = 2 == viewModelLoginModeGet;
                boolean loginModeEquals5 = 5 == viewModelLoginModeGet;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (loginModeEquals2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (loginModeEquals5) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                loginButtonVisibility = loginModeEquals2 ? View.VISIBLE : View.GONE;
                registerButtonVisibility = loginModeEquals5 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelAccountName = null;
                if (viewModel != null) {
                    viewModelAccountName = viewModel.accountName;
                }
                updateRegistration(3, viewModelAccountName);

                // A null accountName leaves the text null, so the field is cleared on the next
                // write.
                if (viewModelAccountName != null) {
                    viewModelAccountNameGet = viewModelAccountName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.userSecretEd, viewModelAccountNameGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only under the everything bit, so each field gets one watcher
            // at first bind rather than a new one per rebind; the inverse listeners carry typed
            // text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.userSecretEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, userSecretEdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwdSecretEd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, pwdSecretEdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTenantName);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Tapping the title runs closeCommand, the eye icon toggles visibility, and the two
            // buttons submit login or registration.
            ViewBindingAdapter.bindCommand(this.titleView, viewModelCloseCommand, false);
            ViewBindingAdapter.bindCommand(this.eyeIcon, viewModelTogglePasswordVisibilityCommand, false);
            ViewBindingAdapter.bindCommand(this.loginButton, viewModelSubmitPasswordLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.registerButton, viewModelSubmitRegisterCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.pwdSecretEd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The observable itself, not its value, goes to bindPasswordToggle, and the icon is
            // updated under the same mask, so masking and icon change together.
            EditTextBindingAdapter.bindPasswordToggle(this.pwdSecretEd, viewModelPasswordVisible);
            ImageViewBindingAdapter.setImageDrawable(this.eyeIcon, viewModelPasswordVisibleDrawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.loginButton.setVisibility(loginButtonVisibility);
            this.registerButton.setVisibility(registerButtonVisibility);
        }
    }
}
