/*
 * Builds and at once shows a bottom menu with a title, one text row per item and a cancel button.
 * All work happens in the constructor, so creating an instance displays it, and no reference to
 * the window is kept for closing it from outside. Tapping a row reports its position to the
 * listener and closes the sheet. The host Activity window is dimmed to 0.4 while shown and
 * restored to 1 on any dismissal.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopMenuBottomBinding;
import com.ralbevex.module.base.widget.divider.Divider;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuPopup {
    private Context context;
    private List<String> items;
    private MenuItemClickListener listener;

    /**
     * Arrays.asList wraps the array as a fixed-size list, so the adapter sees the same entries in
     * the same order.
     */
    public MenuPopup(Context context, String title, View view, String[] items, MenuItemClickListener listener) {
        this(context, title, view, Arrays.asList(items), listener);
    }

    /**
     * context must be an Activity, because the window alpha is set through a cast.
     */
    public MenuPopup(Context context, String title, View view, List<String> items, MenuItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        init(title, view);
    }

    private void init(String title, View view) {
        PopMenuBottomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_menu_bottom, null, false);
        //参数1是pop的显示的View，参数2、3是pop窗口的宽高
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.BottomPopAnim);

        binding.titlePop.setText(title);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a divider in the background color whose height is the input-item
        // spacing dimension.
        binding.rvMenu.addItemDecoration(Divider.builder().color(context.getResources().getColor(R.color.colorBackground)).height(
                (int) context.getResources().getDimension(R.dimen.dimInputItemSpace)).build());
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.item_menu_pop, items);
        // A tap both reports and dismisses only when a listener is present; with a null listener a
        // tap does nothing and the sheet stays open until cancel.
        menuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (listener != null) {
                listener.onItemSelected(position);
                popupWindow.dismiss();
            }
        });
        binding.rvMenu.setAdapter(menuAdapter);
        popupWindow.setOnDismissListener(this::restoreAlpha);
        binding.btnCancel.setOnClickListener(v -> popupWindow.dismiss());
        //设置popWindow的焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Shown at the bottom of the window holding view, and the dimming follows the show call.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置背景颜色渐变
        setWindowAlpha(0.4f);
    }

    private void restoreAlpha() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }


    /**
     * Binds each string to the tv_title_menu text view of item_menu_pop.
     */
    public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MenuAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title_menu, item);
        }
    }

    /**
     * position is the adapter index, the same as the index in the items list.
     */
    public interface MenuItemClickListener {
        void onItemSelected(int position);
    }
}
