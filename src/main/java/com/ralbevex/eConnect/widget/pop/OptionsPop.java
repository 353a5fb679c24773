/*
 * Builds a full-screen bottom sheet with an optional preview image, a horizontal row of
 * icon-and-name options and a cancel button, and hands back the value string of the tapped option.
 * Callers chain addOption, setAnchor, setImageUri and setListener, then call show. setAnchor must
 * come before show, because show places the popup against that view. Each option is kept as a map
 * with "name", "imgRes" and "value" keys, which the adapter and the click handler read back. While
 * the sheet is shown, the host Activity window is dimmed to 40% and is restored when it closes.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopOptionsBinding;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OptionsPop {
    public interface OptionListener {
        void onSelect(String value);
    }

    private final Context context;

    private String imageUri;

    private OptionListener listener;

    public OptionsPop(Context context) {
        this.context = context;
    }

    /**
     * Binds one option map to a row, showing its name as text and its imgRes as the icon.
     */
    public class OptionAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public OptionAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, Map<String, Object> data) {
            try {
                // A null name shows as empty text. If imgRes is absent, the cast-and-unbox throws,
                // the exception is printed, and that row is left partly bound.
                holder.setText(R.id.option_name, StringUtils.nullToEmpty(data.get("name")))
                        .setImageResource(R.id.option_img, (Integer) data.get("imgRes"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Options build up across addOption calls and are never cleared here, so a later show lists
     * the same entries again.
     */
    private final List<Map<String, Object>> options = new ArrayList<>();
    private View anchor;

    /**
     * Passes the tapped option's value to the listener, with null turned into an empty string, and
     * then closes the popup. With no listener, a tap does nothing and the popup stays open.
     */
    private void onOptionClick(OptionAdapter adapter, PopupWindow popupWindow, BaseQuickAdapter quickAdapter, View view, int position) {
        Map<String, Object> option = adapter.getItem(position);
        if (listener != null) {
            listener.onSelect(StringUtils.nullToEmpty(option.get("value")));
            popupWindow.dismiss();
        }
    }

    private void restoreAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * The view argument is the clicked cancel button. It is only there to match the click-listener
     * shape.
     */
    private static void dismissWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }

    public OptionsPop addOption(String name, int imgRes, String value) {
        Map<String, Object> option = new HashMap<>();
        option.put("name", name);
        option.put("imgRes", imgRes);
        option.put("value", value);
        options.add(option);
        return this;
    }

    public void show() {
        PopOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_options, null, false);
        // A new popup and binding are created on every show, so nothing from an earlier showing is
        // reused.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.BottomPopAnim);
        // The image view is made visible only when a non-empty URI was set. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (StringUtils.isNotEmpty(imageUri)) {
            binding.optionsImg.setVisibility(View.VISIBLE);
            binding.optionsImg.setImageURI(Uri.parse(imageUri));
        }
        binding.optionsRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        OptionAdapter adapter = new OptionAdapter(R.layout.item_option_pop, options);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onOptionClick(adapter, popupWindow, quickAdapter, view, position));
        binding.optionsRv.setAdapter(adapter);
        // Every way of closing the popup, including option taps and the cancel button, runs
        // restoreAlpha through this listener.
        popupWindow.setOnDismissListener(this::restoreAlpha);
        binding.cancelBtn.setOnClickListener(view -> dismissWindow(popupWindow, view));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Dims the host Activity window after the popup is placed. The context must be an Activity
        // for this cast to work.
        setWindowAlpha(0.4f);
    }

    public OptionsPop setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public OptionsPop setImageUri(String uri) {
        this.imageUri = uri;
        return this;
    }

    public OptionsPop setListener(OptionListener listener) {
        this.listener = listener;
        return this;
    }
}
