/*
 * Binds recommended content cards that may be articles or videos, chosen per item by its recommend
 * type. Both kinds share item_video: the type picks the cover, the title and whether the duration
 * label shows. Author, read count and an optional author badge are then filled the same way for
 * both.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.MediaBean;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class RecommendAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> implements LoadMoreModule {
    public RecommendAdapter() {
        super(R.layout.item_video,new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaBean item) {
        String title = "";
        String cover = "";
        // Only article and video are handled; any other type leaves title and cover empty and does
        // not change the duration view's visibility.
        String type = item.getEssentialRecommendType();
        if ("article".equals(type)) {
            cover = item.getArticleCoverMin();
            title = item.getArticleTitle();
            // Articles have no duration, so the label is removed.
            holder.setGone(R.id.video_duration_tv, true);
        } else if ("video".equals(type)) {
            cover = item.getCoverPictureMin();
            title = item.getVideoName();
            holder.setGone(R.id.video_duration_tv, false)
                    .setText(R.id.video_duration_tv, StringUtils.nullToEmpty(item.getVideoDuration()));
        }
        Glide.with(getContext()).load(cover).into((RoundedImageView) holder.getView(R.id.video_cover_img));
        // A missing author name becomes empty, and an empty read count shows 0.
        holder.setText(R.id.video_title_tv, title)
                .setText(R.id.author_tv, StringUtils.nullToEmpty(item.getPublishUserName()))
                .setText(R.id.read_num, StringUtils.isNotEmpty(item.getReadNum()) ? item.getReadNum() : "0");
        // Starts null so a row without a badge clears one left on a recycled view.
        Drawable drawable = null;
        String appraisalStatus = item.getPublishUserAppraisalStatus();
        // Status 3 or 4 earns a badge: publish type 2 gets the authenticated icon, and any other
        // type gets the VIP icon.
        if ("3".equals(appraisalStatus) || "4".equals(appraisalStatus)) {
            drawable = AppUtils.getDrawableById("2".equals(item.getPublishType()) ? R.mipmap.ic_authed : R.mipmap.ic_vip);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        ((TextView) holder.getView(R.id.author_tv)).setCompoundDrawables(null, null, drawable, null);
    }
}
