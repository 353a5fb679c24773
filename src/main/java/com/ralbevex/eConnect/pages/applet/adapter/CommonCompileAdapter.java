/*
 * Binds applets for an editable common-applet list, setting each row's name and its logo loaded
 * through Glide with the empty-applet placeholder.
 */
package com.ralbevex.eConnect.pages.applet.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;

/**
 * Implementing DraggableModule lets BaseQuickAdapter supply a drag module, so rows can be
 * reordered by dragging once the owner enables it. Dragging changes only the adapter's list order;
 * nothing in this class stores the new order.
 */
public class CommonCompileAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> implements DraggableModule {

    public CommonCompileAdapter() {
        super(R.layout.item_common_compile);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppletEntity item) {
        holder.setText(R.id.applet_name, item.getAppName());
        Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_applet_empty))
                .load(item.getLogoPath())
                .into((ImageView) holder.getView(R.id.applet_logo));
    }
}
