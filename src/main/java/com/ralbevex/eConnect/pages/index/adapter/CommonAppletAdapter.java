/*
 * Binds applet entries to item_applet rows, each showing a logo loaded by Glide and the applet
 * name.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

import java.util.List;

import androidx.annotation.NonNull;

public class CommonAppletAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> {
    public CommonAppletAdapter(@NonNull List<AppletEntity> data) {
        super(R.layout.item_applet, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppletEntity item) {
        // img_empty shows while the logo loads; applyDefaultRequestOptions sets it on the request
        // manager returned by Glide.with, so later loads through that manager get it too.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_empty);
        Glide.with(getContext()).applyDefaultRequestOptions(requestOptions).load(item.getLogoPath()).into((ImageView) holder.getView(R.id.applet_logo));
        holder.setText(R.id.applet_name, item.getAppName());
    }
}
