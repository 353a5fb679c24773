/*
 * Binds each moment record to an item_moment row: the author's avatar, name and friendly publish
 * time, the comment and like counts, the text, a nine-photo grid built from a comma-separated
 * picture string, an optional reprinted-link card parsed from JSON, and the collect, like and
 * author badge icons. Tapping a photo collects each grid image's URL and on-screen rectangle into
 * a list. That list goes, with the tapped position, to the listener stored through setDelegate.
 * With no listener set, the tap has no effect. LoadMoreModule gives the adapter the load-more
 * module that the topic fragments drive.
 */
package com.ralbevex.eConnect.pages.moment.adapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.pages.common.MomentImageClickListener;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.DateUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.widget.imageview.bga_moment.BGANinePhotoLayout;
import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

public class MomentAdapter extends BaseQuickAdapter<MomentEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Receives image taps. It is null until setDelegate is called, and the click handler checks
     * for null before using it.
     */
    private MomentImageClickListener delegate;

    public MomentAdapter() {
        super(R.layout.item_moment);
    }

    /**
     * Runs for each row as it is bound. Each condition below either fills or hides or clears the
     * views it touches, so a reused row does not keep an earlier moment's images, card or badge.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(@NonNull BaseViewHolder holder, MomentEntity item) {
        Glide.with(getContext()).load(item.getPublishUserLogoMin()).into((CircleImageView) holder.getView(R.id.moment_head_img));
        // A null name, date, count or text falls back to an empty string, and the content line is
        // hidden when the text is empty. The publish date is read with the FORMAT_DATETIME pattern
        // before being turned into friendly time.
        holder.setText(R.id.moment_author_tv, StringUtils.nullToEmpty(item.getPublishUserName()))
                .setText(R.id.moment_date_tv, DateUtils.formatFriendlyTime(StringUtils.nullToEmpty(item.getPublishDate()), DateUtils.FORMAT_DATETIME))
                .setText(R.id.moment_comment_tv, StringUtils.nullToEmpty(item.getCommentNum()))
                .setText(R.id.moment_like_tv, StringUtils.nullToEmpty(item.getLikeNum()))
                .setText(R.id.moment_content_tv, StringUtils.nullToEmpty(item.getMomentContent()))
                .setGone(R.id.moment_content_tv, StringUtils.isEmpty(item.getMomentContent()));
        BGANinePhotoLayout momentImagesLayout = holder.getView(R.id.moment_images_layout);

        if (StringUtils.isNotEmpty(item.getContentPicture())) {
            // Splitting "a,b,c" gives three URLs. String.split keeps inner empty pieces but drops
            // trailing ones, so "a,,b" gives three entries with an empty middle one, and "a,b,"
            // gives two.
            momentImagesLayout.setData(Arrays.asList(item.getContentPicture().split(",")));
            // A new delegate is installed on every bind, so taps always refer to the layout and
            // URLs of the moment now shown in this row.
            momentImagesLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model, List<String> models) {
                    // A tap with no URLs ends here without building a list.
                    if (models == null || models.size() == 0) {
                        return;
                    }
                    try {
                        List<MomentImageInfo> imgList = new ArrayList<>();
                        // With one image, only the layout's first child is measured, and it is
                        // paired with the tapped URL.
                        if (models.size() == 1) {
                            MomentImageInfo imageInfo = new MomentImageInfo();
                            imageInfo.setUrl(model);
                            Rect bounds = new Rect();
                            ninePhotoLayout.getChildAt(0).getGlobalVisibleRect(bounds);
                            imageInfo.setBounds(bounds);
                            imgList.add(imageInfo);
                        } else {
                            // 多图时第二个子视图为九宫格
                            View child = ninePhotoLayout.getChildAt(1);
                            // If the second child is not a GridView, imgList stays empty and the
                            // listener is not called.
                            if (child instanceof GridView) {
                                GridView gridView = (GridView) child;
                                // The i-th grid cell is paired with models.get(i). For example,
                                // three URLs shown in three cells give entries 0, 1 and 2, each
                                // holding its cell's rectangle.
                                for (int i = 0; i < gridView.getChildCount(); i++) {
                                    Rect bounds = new Rect();
                                    // getGlobalVisibleRect fills the rectangle with the screen
                                    // coordinates of the visible part of the cell.
                                    gridView.getChildAt(i).getGlobalVisibleRect(bounds);
                                    MomentImageInfo imageInfo = new MomentImageInfo();
                                    imageInfo.setUrl(models.get(i));
                                    imageInfo.setBounds(bounds);
                                    imgList.add(imageInfo);
                                }
                            }
                        }
                        // The tapped position is passed unchanged as the starting index.
                        if (imgList.size() > 0 && delegate != null) {
                            delegate.onImageClick(imgList, position);
                        }
                    } catch (Exception e) {
                        // Any exception while building the list is printed, and that tap is
                        // dropped.
                        e.printStackTrace();
                    }
                }

                // Expand taps are ignored.
                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model, List<String> models) {
                }
            });
        } else {
            // An empty list and a null delegate clear photos and click handling left from a
            // previous moment bound to this row.
            momentImagesLayout.setData(new ArrayList<>());
            momentImagesLayout.setDelegate(null);
        }
        String reprintData = item.getReprintData();
        ShareInfo shareInfo = null;
        // The reprint JSON is parsed only when present. Gson throws on malformed JSON, and nothing
        // here catches that.
        if (StringUtils.isNotEmpty(reprintData)) {
            Gson gson = new Gson();
            shareInfo = gson.fromJson(reprintData, ShareInfo.class);
        }
        // The link card is hidden whenever there is no reprint data.
        holder.setGone(R.id.moment_reprint_layout, shareInfo == null);
        if (shareInfo != null) {
            // The link icon is shown while the cover loads and also when loading fails.
            Glide.with(getContext()).load(shareInfo.getLinkCover())
                    .placeholder(R.mipmap.ic_link_empty)
                    .error(getContext().getResources().getDrawable(R.mipmap.ic_link_empty))
                    .into((ImageView) holder.getView(R.id.reprint_cover_img));
            holder.setText(R.id.reprint_title_tv, shareInfo.getLinkTitle());
        }
        // 收藏状态
        boolean isCollect = item.getCollectionFlag() != null && item.getCollectionFlag();
        // A null collect flag counts as false. setCompoundDrawables draws a drawable at its own
        // bounds, so the bounds are set to its natural size or the icon would not appear.
        Drawable drawable = getContext().getResources().getDrawable(isCollect ? R.mipmap.ic_collect_on : R.mipmap.ic_collect_off);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 点赞状态
        boolean isLike = item.getLikeFlag() != null && item.getLikeFlag();
        Drawable drawable2 = getContext().getResources().getDrawable(isLike ? R.mipmap.ic_like_on : R.mipmap.ic_like_off);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        ((TextView) holder.getView(R.id.moment_collect_tv)).setCompoundDrawables(drawable, null, null, null);
        ((TextView) holder.getView(R.id.moment_like_tv)).setCompoundDrawables(drawable2, null, null, null);
        // 会员或者认证用户 状态
        String publishUserAppraisalStatus = item.getPublishUserAppraisalStatus();
        // This stays null unless the status is "3" or "4", so the name's right-hand badge is
        // cleared for other statuses.
        Drawable drawable3 = null;
        if ("3".equals(publishUserAppraisalStatus) || "4".equals(publishUserAppraisalStatus)) {
            // 2-认证用户(否则:会员)
            int id = "2".equals(item.getPublishType()) ? R.mipmap.ic_authed : R.mipmap.ic_vip;
            drawable3 = AppUtils.getDrawableById(id);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        }

        ((TextView) holder.getView(R.id.moment_author_tv)).setCompoundDrawables(null, null, drawable3, null);
    }

    /**
     * Static accessor for a given adapter's listener. It returns null if none was set.
     */
    public static MomentImageClickListener getDelegate(MomentAdapter adapter) {
        return adapter.delegate;
    }

    /**
     * Replaces any earlier listener. The click handler reads this field at tap time, so rows
     * already bound use the new listener.
     */
    public void setDelegate(MomentImageClickListener delegate) {
        this.delegate = delegate;
    }
}
