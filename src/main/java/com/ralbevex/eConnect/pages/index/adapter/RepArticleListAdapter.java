/*
 * Binds article rows with title, brief and a read-count line, and hides the divider on the last
 * row.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;

public class RepArticleListAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> implements LoadMoreModule {
    public RepArticleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ArticleBean item) {
        // The read count is followed by a suffix meaning "people have read"; the divider is made
        // invisible, not gone, on the final item.
        holder.setText(R.id.article_title, item.getArticleTitle())
                .setText(R.id.article_content, item.getArticleBrief())
                .setText(R.id.article_read, item.getReadNum() + "人阅读过")
                .setVisible(R.id.line,holder.getLayoutPosition() != getItemCount() - 1);
    }
}
