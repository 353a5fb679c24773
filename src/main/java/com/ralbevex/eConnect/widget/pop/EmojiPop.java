/*
 * Shows a bottom-anchored emoji picker popup over an Activity and passes the picked emoji's string
 * to an optional listener. show builds the content from a freshly inflated layout, fills the emoji
 * view with one emoji set, and dims the host window to 40% opacity. The dismiss listener returns
 * the window to full opacity. The context must be an Activity, because the dimming casts it to
 * one.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopEmojiBinding;
import com.ralbevex.library_emoji.emoji.Emojicon;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmojiPop extends PopupWindow {
    public interface EmojiListener {
        void onEmoji(String unicode);
    }

    private EmojiListener listener;

    private final Context context;

    public EmojiPop(Context context) {
        this.context = context;
    }

    /**
     * Reports the emoji only when a listener is set, but dismisses in every case, and dismissing
     * also fires restoreAlpha.
     */
    private void onEmojiClick(Emojicon emojicon) {
        if (listener != null) {
            listener.onEmoji(emojicon.getEmoji());
        }
        dismiss();
    }

    private void restoreAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * Changes the alpha of the whole host window rather than the popup, so everything behind the
     * popup fades.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }

    public EmojiPop setListener(EmojiListener listener) {
        this.listener = listener;
        return this;
    }

    public EmojiPop show(View anchor) {
        PopEmojiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_emoji, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 260 dp, converted to pixels for the current screen, while the
        // width spans the screen.
        setHeight(AutoSizeUtils.dp2px(context, 260F));
        setAnimationStyle(R.style.BottomPopAnim);
        setContentView(binding.getRoot());
        binding.emojiView.setEmojiData(1, Emojicon.getEmojis(1), true);
        binding.emojiView.setOnEmojiconClickedListener(this::onEmojiClick);
        setOnDismissListener(this::restoreAlpha);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The dimming runs only after showAtLocation, so the window fades once the popup is
        // actually up.
        setWindowAlpha(0.4F);
        return this;
    }
}
