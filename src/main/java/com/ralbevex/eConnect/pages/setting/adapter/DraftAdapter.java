/*
 * Binds saved draft rows: text and date, an optional reprinted-link card, and a nine-photo grid
 * built from the draft's local media paths. Rows are recycled, so each branch writes every view it
 * owns to keep an earlier draft's data from showing.
 */
package com.ralbevex.eConnect.pages.setting.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.module.base.widget.imageview.bga_moment.BGANinePhotoLayout;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends BaseQuickAdapter<DraftEntity, BaseViewHolder> {
    public DraftAdapter() {
        super(R.layout.item_draft);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DraftEntity draftEntity) {
        holder.setText(R.id.draft_content_tv, draftEntity.getContent())
                .setText(R.id.draft_date_tv, draftEntity.getDate());

        ShareInfo reprint = draftEntity.getReprint();
        // The reprint card is hidden when the draft has no reprint. Cover and title are only
        // loaded when a reprint exists.
        holder.setGone(R.id.draft_reprint_layout, null == reprint);
        if (null != reprint) {
            Glide.with(getContext()).load(reprint.getLinkCover()).into((ImageView) holder.getView(R.id.draft_reprint_cover));
            holder.setText(R.id.draft_reprint_title, reprint.getLinkTitle());
        }

        BGANinePhotoLayout photoLayout = (BGANinePhotoLayout) holder.getView(R.id.draft_photos_list);
        List<LocalMedia> imageList = draftEntity.getImageList();
        if (null != imageList && imageList.size() > 0) {
            // Copies each LocalMedia path in order, so a draft with three images gives a
            // three-path list for the grid.
            ArrayList<String> photoPaths = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                LocalMedia localMedia = imageList.get(i);
                photoPaths.add(localMedia.getPath());
            }
            photoLayout.setData(photoPaths);
        } else {
            // With a null or empty image list, the grid gets an empty list and its delegate is
            // cleared, so a recycled row shows no photos from an earlier draft.
            photoLayout.setData(new ArrayList<>());
            photoLayout.setDelegate(null);
        }
    }
}
