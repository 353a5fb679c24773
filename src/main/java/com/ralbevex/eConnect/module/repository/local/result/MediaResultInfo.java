/*
 * Supplies itemType to a multi-type list adapter through MultiItemEntity. Without a setter, it
 * stays 0 unless set by reflection.
 */
package com.ralbevex.eConnect.module.repository.local.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 知识库列表项：itemType 1 文章，2 视频
 */
public class MediaResultInfo implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
