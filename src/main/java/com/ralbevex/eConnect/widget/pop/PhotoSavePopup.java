/*
 * Bottom sheet with a single save button that reports a tap through PhotoSaveListener and then
 * closes. show does all setup each time it is called. It inflates a fresh layout, sizes the window
 * 60 dp tall, dims the host Activity window to 0.4 and restores it to 1 on dismissal.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopPhotoSaveBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PhotoSavePopup extends PopupWindow {
    private final Context context;
    private PhotoSaveListener listener;

    public PhotoSavePopup(Context context) {
        this.context = context;
    }

    /**
     * Dismisses whether or not a listener is set.
     */
    private void onSaveClick(View v) {
        if (listener != null) {
            listener.onSave();
        }
        dismiss();
    }

    private void restoreAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * context must be an Activity, or the cast fails.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public PhotoSavePopup setListener(PhotoSaveListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Set the listener before calling this; the height is 30 * 2 = 60 dp, converted to pixels.
     */
    public PhotoSavePopup show(View view) {
        PopPhotoSaveBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_photo_save, null, false);
        // 指定宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        int height = AutoSizeUtils.dp2px(context, 30 * 2);
        setHeight(height);
        setAnimationStyle(R.style.BottomPopAnim);
        setContentView(binding.getRoot());
        binding.photoSaveBtn.setOnClickListener(this::onSaveClick);
        setOnDismissListener(this::restoreAlpha);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.4f);
        return this;
    }

    public interface PhotoSaveListener {
        void onSave();
    }
}
