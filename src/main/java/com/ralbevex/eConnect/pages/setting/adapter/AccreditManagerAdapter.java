/*
 * Binds each AppletEntity row of the authorization list. It loads the logo with a placeholder
 * while it arrives or when the path fails, shows the platform label, and shows a bound-account
 * line only for entries that carry an account.
 */
package com.ralbevex.eConnect.pages.setting.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.module.base.utils.StringUtils;

public class AccreditManagerAdapter extends BaseQuickAdapter<AppletEntity, BaseViewHolder> {

    public AccreditManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppletEntity item) {
        Glide.with(getContext()).load(item.getLogoPath()).placeholder(R.mipmap.ic_applet_empty)
                .into((ImageView) holder.getView(R.id.accredit_logo_img));
        // The supplement text is still set when the account is empty, but the view is gone then,
        // so the prefix is never shown alone.
        holder.setText(R.id.accredit_app_tv, item.getPlatFormStr())
                .setGone(R.id.accredit_supplement_tv, StringUtils.isEmpty(item.getAccount()))
                .setText(R.id.accredit_supplement_tv, "已绑定账号：" + item.getAccount());
    }
}
