/*
 * Keeps one text watcher and one password flag per EditText in weak maps, so binding again
 * replaces the earlier one and an EditText that is garbage-collected drops out. Text changes reach
 * a command through a TextWatcher. A password flag is applied at once and then again through a
 * property callback, which checks the map so that only the flag currently bound acts.
 */
package com.ralbevex.module.base.model.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import command.BindingCommand;

/**
 * EditText bindings: text changes to a command, and a password field shown or hidden by a flag.
 */
public class EditTextBindingAdapter {
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();
    private static final Map<EditText, ObservableBoolean> TOGGLES = new WeakHashMap<>();

    /**
     * Each change of the text executes the command with the new text.
     */
    public static void onTextChangedCommand(EditText editText, BindingCommand<String> textChanged) {
        // Removing the previous watcher first stops a rebind from running the command twice per
        // change; a null command just unbinds.
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) editText.removeTextChangedListener(old);
        if (textChanged == null) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs during each edit with the whole new text, not only the changed part.
                textChanged.execute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Shows the password in clear while visible is true; follows later changes of the flag.
     */
    public static void bindPasswordToggle(EditText editText, ObservableBoolean visible) {
        if (visible == null) return;
        applyPasswordVisible(editText, visible.get());
        // The same flag is already bound and its callback exists, so adding another would
        // duplicate it.
        if (TOGGLES.get(editText) == visible) return;
        TOGGLES.put(editText, visible);
        // The callback holds the EditText only weakly, because the flag may outlive the view.
        final WeakReference<EditText> ref = new WeakReference<>(editText);
        visible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EditText target = ref.get();
                if (target == null) {
                    // Once the view has been collected, the callback removes itself from the flag.
                    sender.removeOnPropertyChangedCallback(this);
                    return;
                }
                // After the EditText is bound to another flag, the old flag's callback stays
                // registered but does nothing.
                if (TOGGLES.get(target) == visible) {
                    applyPasswordVisible(target, visible.get());
                }
            }
        });
    }

    private static void applyPasswordVisible(EditText editText, boolean show) {
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, e.g. at 8 for an 8-character password; null
        // text gives 0.
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }
}
