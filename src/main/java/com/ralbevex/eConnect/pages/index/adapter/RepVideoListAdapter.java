/*
 * Binds video rows with name, profile text, read count and cover image, and hides the divider on
 * the last row.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.module.base.utils.StringUtils;

public class RepVideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {
    public RepVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoBean item) {
        // The read count passes through StringUtils.toInt before display, so the row shows an
        // integer rather than the raw string.
        holder.setText(R.id.video_title, item.getVideoName())
                .setText(R.id.video_brief, item.getVideoProfile())
                .setText(R.id.video_read, StringUtils.toInt(item.getReadNum()) + "")
                .setVisible(R.id.line, holder.getLayoutPosition() != getItemCount() - 1);
        // bga_pp_ic_holder_light shows while the cover loads.
        Glide.with(getContext()).load(item.getCoverPictureMin()).placeholder(R.mipmap.bga_pp_ic_holder_light).into((ImageView) holder.getView(R.id.video_cover));
    }
}
