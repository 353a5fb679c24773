/*
 * Renders each certificate row with its name, profile and logo, and switches the action button's
 * label and background on whether the user already holds the certificate.
 */
package com.ralbevex.eConnect.pages.setting.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.result.CertificateModel;

public class CertificateAdapter extends BaseQuickAdapter<CertificateModel, BaseViewHolder> {
    public CertificateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CertificateModel item) {
        // A certificate counts as held only when its user certificate list is non-null and has at
        // least one entry. CertificateVM's click handler applies the same test to choose between
        // refreshing and showing the first certificate.
        boolean existed = null != item.getUserCertificateVOList() && item.getUserCertificateVOList().size() > 0;
        holder.setText(R.id.certificate_name, item.getCertificateName())
                .setText(R.id.certificate_brief, item.getCertificateProfile())
                .setText(R.id.certificate_ctrl, existed ? "查看证书" : "立即报名")
                .setBackgroundResource(R.id.certificate_ctrl, existed ? R.drawable.sp_theme_4 : R.drawable.sp_48acef_4);
        Glide.with(getContext()).load(item.getCertificateLogo()).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.certificate_logo));
    }
}
