/*
 * Binds applet records into category list rows, loading each logo through Glide with an
 * empty-applet placeholder and filling in the name and description text. The action button's
 * label, text color and background all switch on isCommon, so that one flag decides whether a row
 * reads as already added or as available to add.
 */
package com.ralbevex.eConnect.pages.applet.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

public class AppletCategoryAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> {

    public AppletCategoryAdapter() {
        super(R.layout.item_applet_category);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppletEntity item) {
        Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_applet_empty))
                .load(item.getLogoPath())
                .into((ImageView) holder.getView(R.id.applet_logo));
        holder.setText(R.id.applet_name, item.getAppName())
                .setText(R.id.applet_info, item.getAppRem())
                .setText(R.id.applet_compile, item.isCommon() ? "已添加" : "添加")
                .setTextColor(R.id.applet_compile, Color.parseColor(item.isCommon() ? "#B7C0C3" : "#417BFF"))
                .setBackgroundResource(R.id.applet_compile, item.isCommon() ? R.drawable.applet_add_on : R.drawable.applet_add_off);
    }
}
