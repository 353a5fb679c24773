/*
 * Binds common applets into rows that show only the logo, loaded through Glide with the
 * empty-applet image as placeholder. Click handling is not set here; AppletVM attaches the item
 * click listener after creating the adapter.
 */
package com.ralbevex.eConnect.pages.applet.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

import org.jetbrains.annotations.NotNull;

public class CommonAppletListAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> {

    public CommonAppletListAdapter() {
        super(R.layout.item_applet_common);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AppletEntity item) {
        Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_applet_empty))
                .load(item.getLogoPath())
                .into((ImageView) holder.getView(R.id.applet_logo));
    }
}
