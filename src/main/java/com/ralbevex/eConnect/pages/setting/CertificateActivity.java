/*
 * Lists certificates loaded by CertificateVM in a RecyclerView and reacts to two view-model
 * events. certificateEvent opens a full-screen preview of the certificate image, and refreshEvent
 * opens a fixed form URL in a browser chooser. A long press on the preview shows a save popup.
 * Saving first checks storage write permission; if it is missing, PermissionCallback and
 * PermissionResultObserver take over, and both paths end in the same AppUtils.preloadImage call.
 */
package com.ralbevex.eConnect.pages.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityCertificateBinding;
import com.ralbevex.eConnect.module.repository.local.result.CertificateInfo;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.CertificateVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.widget.pop.PhotoSavePopup;
import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;
import com.ralbevex.module.base.widget.imageview.preview.ImagePreview;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 证书
 */
public class CertificateActivity extends BaseActivity<ActivityCertificateBinding, CertificateVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_certificate;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here. If it is granted, the image URL goes straight
     * to preloadImage. Otherwise the explanation dialog opens and this method returns; saving
     * happens later, only after the user confirms and grants the permissions.
     */
    private void requestSaveImage(MomentImageInfo info) {
        RxPermissions requester = new RxPermissions(this);
        if (!requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new ConfirmDialog.AlertDialogBuilder(this)
                    .setTitle("权限申请")
                    .setMessage("使用此功能需要获取存储权限来访问您的本地存储空间，请授予该权限以继续使用应用。")
                    .setListener(new PermissionCallback(this, requester, info))
                    .show();
            return;
        }
        AppUtils.preloadImage(this, info.getUrl());
    }

    /**
     * The popup is anchored to the long-pressed view, and its listener starts the
     * permission-checked save for this one image.
     */
    private void showSavePopup(MomentImageInfo info, View v) {
        new PhotoSavePopup(this)
                .setListener(() -> requestSaveImage(info))
                .show(v);
    }

    private void showCertificateImage(CertificateInfo info) {
        MomentImageInfo imageInfo = new MomentImageInfo(info.getCertificateUrl());
        imageInfo.setThumbnail(null);
        // The preview holds one image, so index 0 is the only valid start position.
        ImagePreview.with(this)
                .setImage(imageInfo)
                .setIndex(0)
                .setIndicatorStyle(ImagePreview.IndicatorStyle.Dot)
                .setOnLongClickListener(v -> showSavePopup(imageInfo, v))
                .start();
    }

    /**
     * The Void parameter is not used; it exists only so the method fits the refreshEvent observer.
     */
    private void openFeishuForm(Void v) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://forms.example/share/base/form/FORM_ID");
        intent.setData(content_url);
        startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // A certificate event carries one CertificateInfo, whose certificate URL becomes the
        // single preview image.
        viewModel.certificateEvent.observe(this, this::showCertificateImage);
        viewModel.refreshEvent.observe(this, this::openFeishuForm);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.certificateAdapter);
        // The empty view is attached before loadCertificates runs.
        viewModel.certificateAdapter.setEmptyView(R.layout.layout_empty);
        viewModel.loadCertificates();
    }

}
