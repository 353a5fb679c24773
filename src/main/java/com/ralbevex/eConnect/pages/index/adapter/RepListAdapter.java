/*
 * Multi-type list adapter where each item's type picks the layout: 1 uses item_rep_article and 2
 * uses item_rep_video. Binding hides the divider on the last row.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.result.MediaResultInfo;

import java.util.List;

public class RepListAdapter extends BaseMultiItemQuickAdapter<MediaResultInfo, BaseViewHolder> implements LoadMoreModule {
    public RepListAdapter(List<MediaResultInfo> data) {
        super(data);
        // The multi-item adapter reads each MediaResultInfo item's type to choose between these
        // layouts; both layouts must contain the line view used in convert.
        addItemType(1, R.layout.item_rep_article);
        addItemType(2, R.layout.item_rep_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaResultInfo item) {
        holder.setVisible(R.id.line, holder.getLayoutPosition() != getItemCount() - 1);
        if (1 == holder.getItemViewType()) {

        } else if (2 == holder.getItemViewType()) {

        }
    }
}
