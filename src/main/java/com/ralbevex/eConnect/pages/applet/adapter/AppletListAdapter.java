/*
 * Renders applet rows with a logo, a name and an action icon whose visibility and image are driven
 * by two flags shared across the adapter. Each setter stores its flag and calls
 * notifyDataSetChanged, so every visible row is re-bound under the new mode.
 */
package com.ralbevex.eConnect.pages.applet.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

import app.config.AppConstants;
import org.jetbrains.annotations.NotNull;

public class AppletListAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> {
    /**
     * While this is false, the action icon is gone on every row, whatever removeMode holds.
     */
    private boolean showCompile = false;
    private boolean removeMode = false;

    public AppletListAdapter() {
        super(R.layout.item_applet);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AppletEntity item) {
        Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_applet_empty))
                .load(item.getLogoPath())
                .into((ImageView) holder.getView(R.id.applet_logo));
        holder.setText(R.id.applet_name, item.getAppName())
                .setGone(R.id.applet_compile, !showCompile || AppConstants.ProductTags.contains(item.getAppId()))
                .setImageResource(R.id.applet_compile, removeMode ? R.mipmap.ic_plugin_del : R.mipmap.ic_plugin_add);
    }

    public void setShowCompile(boolean showCompile) {
        this.showCompile = showCompile;
        notifyDataSetChanged();
    }

    public void setRemoveMode(boolean removeMode) {
        this.removeMode = removeMode;
        notifyDataSetChanged();
    }
}
