/*
 * Shows each LabelItem's labelContent text in the label view of a row layout that the caller
 * chooses when it creates the adapter.
 */
package com.ralbevex.eConnect.pages.specialty.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;

import label.LabelItem;

public class MediaLabelAdapter extends BaseQuickAdapter<LabelItem, BaseViewHolder> {

    public MediaLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LabelItem item) {
        helper.setText(R.id.label, item.labelContent());
    }
}
