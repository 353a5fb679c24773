/*
 * Renders message rows and supports a selection mode. editMode decides whether each row's check
 * icon is shown, and each item's checked flag decides which icon appears. Leaving edit mode clears
 * every item's checked flag and refreshes all rows.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.module.base.utils.DateUtils;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.List;

public class IndexMsgAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts false, so check icons stay hidden until setEditMode(true).
     */
    private boolean editMode = false;

    public IndexMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MsgEntity item) {
        // A null publish date becomes an empty string before formatting. The unread marker shows
        // only when readStatus is 0, and the divider is hidden on the last row; setVisible(false)
        // leaves them invisible, while setGone removes the check icon entirely outside edit mode.
        holder.setText(R.id.msg_title_tv, item.getMsgTitle())
                .setText(R.id.msg_content_tv, item.getMsgContent())
                .setText(R.id.msg_date_tv, DateUtils.formatFriendlyTime(StringUtils.nullToEmpty(item.getPublishDate()), DateUtils.FORMAT_DATETIME))
                .setVisible(R.id.msg_read_tv, "0".equals(item.getReadStatus()))
                .setVisible(R.id.line, holder.getLayoutPosition() != getItemCount() - 1)
                .setImageResource(R.id.msg_check, item.isChecked() ? R.mipmap.ic_check_on : R.mipmap.ic_check_un)
                .setGone(R.id.msg_check, !editMode);
        Glide.with(getContext()).load(item.getMsgIcon()).into((ImageView) holder.getView(R.id.msg_type_img));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        // Selections do not survive leaving edit mode; entering it keeps existing flags, and the
        // full refresh updates every check icon.
        if (!editMode) {
            List<MsgEntity> data = getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
