/*
 * Shows each hot topic's text in a row whose layout the caller passes in; that layout must contain
 * item_topic_tv.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;

import androidx.annotation.NonNull;

public class HotTopicAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {
    public HotTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TopicEntity topicEntity) {
        baseViewHolder.setText(R.id.item_topic_tv, topicEntity.getTopicContent());
    }
}
