/*
 * Thin entry points that forward to AppUtils2, DensityUtils and VersionUtils, plus showing and
 * hiding the soft keyboard for an EditText through the activity's InputMethodManager.
 */
package com.ralbevex.module.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small app helpers of the base module (context, density, version, soft input).
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static Context getContext() {
        return AppUtils2.getContext();
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static String getVersionName() {
        return VersionUtils.getVersion();
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        // Made focusable, also by touch, before requestFocus, which does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is missing, nothing is shown and no error is raised.
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token, which is null while the view is not attached to a
        // window.
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
