/*
 * Binds ArticleBean rows into the item_article layout and supports load-more paging. Each row
 * shows a cover image, the title, the author and the read count. A badge icon beside the author
 * marks publishers whose appraisal status qualifies.
 */
package com.ralbevex.eConnect.pages.specialty.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {

    public ArticleListAdapter() {
        super(R.layout.item_article, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean item) {
        // Glide loads the smaller cover image into the rounded image view.
        Glide.with(getContext()).load(item.getArticleCoverMin()).into((RoundedImageView) helper.getView(R.id.article_cover_img));
        helper.setText(R.id.article_title_tv, StringUtils.nullToEmpty(item.getArticleTitle()))
                .setText(R.id.author_tv, StringUtils.nullToEmpty(item.getPublishUserName()))
                .setText(R.id.read_num, StringUtils.nullToEmpty(item.getReadNum()));

        Drawable d = null;
        String certificateStatus = item.getPublishUserAppraisalStatus();
        // Only statuses "3" and "4" get a badge: publish type "2" shows the authenticated icon,
        // and every other type shows the VIP icon.
        if ("3".equals(certificateStatus) || "4".equals(certificateStatus)) {
            if ("2".equals(item.getPublishType())) {
                d = AppUtils.getDrawableById(R.mipmap.ic_authed);
            } else {
                d = AppUtils.getDrawableById(R.mipmap.ic_vip);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        }
        ((TextView) helper.getView(R.id.author_tv)).setCompoundDrawables(null, null, d, null);
    }
}
