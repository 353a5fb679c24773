/*
 * Feeds the banner carousel. Each page is a rounded, full-size image view created in code, and
 * binding loads the banner URL into it with Glide. The Glide context is captured from the parent
 * when a holder is created, so binding relies on onCreateHolder having run. updateBanners swaps
 * the whole list in place and redraws every page.
 */
package com.ralbevex.eConnect.pages.index.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.module.base.widget.imageview.round.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;


public class BannerItemAdapter extends BannerAdapter<BannerBean, BannerItemAdapter.RoundImageHolder> {

    public static class RoundImageHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;

        public RoundImageHolder(@NonNull RoundedImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * Set in onCreateHolder and reused by onBindView; null until a holder has been created.
     */
    private Context context;

    public BannerItemAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(RoundImageHolder holder, BannerBean data, int position, int size) {
        // Centre-cropped with no transition animation; the option calls' return values are
        // ignored, hence the CheckResult suppression.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.dontAnimate();
        Glide.with(context).load(data.getBannerUrl()).apply(requestOptions).into(holder.imageView);
    }

    @Override
    public RoundImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setCornerRadius(35);
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP on the view matches the Glide centerCrop, so the image fills the rounded
        // page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RoundImageHolder(imageView);
    }

    /**
     * Replaces the contents of the adapter's own list, not the reference; banners must not be
     * null, since addAll would throw, and passing mDatas itself would clear it first and leave the
     * carousel empty.
     */
    public void updateBanners(List<BannerBean> banners) {
        mDatas.clear();
        mDatas.addAll(banners);
        notifyDataSetChanged();
    }
}
