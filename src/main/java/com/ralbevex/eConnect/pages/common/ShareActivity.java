/*
 * Full-width page anchored to the bottom of the window, for a ShareInfo passed as JSON in the
 * "shareInfo" extra. It can send the link to WeChat as a webpage message with a thumbnail, copy
 * the link, open a report page in the H5 view, open PublishActivity, or confirm a delete that is
 * posted on RxBus. initWindow parses the extra. initListener registers the WeChat API and picks
 * the visible actions from the channel and publisher. onDestroy unregisters the receiver.
 */
package com.ralbevex.eConnect.pages.common;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.ConfirmDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityShareBinding;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.module.base.utils.HttpBitmapUtils;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import bus.RxBus;

public class ShareActivity extends BaseActivity<ActivityShareBinding, ShareVM> {
    private IWXAPI wxApi;
    private BroadcastReceiver wxReceiver;
    private ShareInfo shareInfo;

    @Override
    public void initEvents() {
        super.initEvents();
        // Each event maps to one action: the Integer payload of tabSwitchEvent is the WeChat scene
        // to share to, while the other events carry no payload.
        viewModel.tabSwitchEvent.observe(this, this::loadThumbnailAndShare);
        viewModel.openPageEvent.observe(this, this::copyLink);
        viewModel.featureEvent.observe(this, this::reportContent);
        viewModel.shareEvent.observe(this, this::openPublishPage);
        viewModel.notOpenEvent.observe(this, this::confirmDelete);
    }

    @Override
    public void initListener() {
        super.initListener();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//dialog铺满全屏
        getWindow().setGravity(Gravity.BOTTOM);//弹窗显示在底部
        registerWxApi();
        // Channel "subject" hides report, delete and publish. A "moment" published by the stored
        // "sp_userId" shows delete instead of report. Every other case shows report and hides
        // delete. Publish visibility changes only in the first case.
        if ("subject".equals(shareInfo.getChannel())) {
            binding.reportLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.GONE);
            binding.publishLayout.setVisibility(View.GONE);
        } else if ("moment".equals(shareInfo.getChannel()) && SpUtils.getDefault().getString("sp_userId").equals(shareInfo.getPublisher())) {
            binding.reportLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.reportLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.GONE);
        }
        LogUtils.logDebug(shareInfo.getChannel());
    }

    @Override
    public void initWindow() {
        super.initWindow();
        String shareInfo = getIntent().getStringExtra("shareInfo");
        // Parsed here because initListener reads shareInfo and expects it to be set already.
        this.shareInfo = new Gson().fromJson(shareInfo, ShareInfo.class);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    private void sendWebpage(int wxScene, byte[] thumbData) {
        // Builds a WeChat webpage message from the link URL, title, brief and thumbnail bytes for
        // the given scene, sends it, and closes this page right after sending.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getLinkUrl();
        WXMediaMessage msg9 = new WXMediaMessage(webpage);
        msg9.title = shareInfo.getLinkTitle();
        msg9.description = shareInfo.getLinkBrief();
        msg9.thumbData = thumbData;
        SendMessageToWX.Req req9 = new SendMessageToWX.Req();
        req9.transaction = "1002";
        req9.message = msg9;
        req9.scene = wxScene;
        wxApi.sendReq(req9);
        finish();
    }

    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Re-registers the app each time WeChat broadcasts its refresh action, for as long as this
        // activity is alive.
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        };
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in registerWxApi.
        unregisterReceiver(wxReceiver);
    }

    private void loadThumbnailAndShare(Integer wxScene) {
        if (StringUtils.isNotEmpty(shareInfo.getLinkCover())) {
            // The cover is loaded at 100 by 100 and compressed before sending; sharing happens
            // only when Glide delivers the bitmap to onResourceReady.
            Glide.with(this).asBitmap().load(shareInfo.getLinkCover()).override(100, 100).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    byte[] thumbData = HttpBitmapUtils.compressToSize(resource, 30);
                    sendWebpage(wxScene, thumbData);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            // Without a cover, the launcher icon is used as the thumbnail and the share is sent at
            // once.
            Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            byte[] thumbData = HttpBitmapUtils.bitmapToPngBytes(iconBitmap, true);
            sendWebpage(wxScene, thumbData);
        }
    }

    private void copyLink(Void unused) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the link URL to the clipboard as plain text.
        ClipData clipData = ClipData.newPlainText("Label", shareInfo.getLinkUrl());
        clipboardManager.setPrimaryClip(clipData);
        showToast("");
    }

    private void reportContent(Void unused) {
        // The path goes out on openPathEvent, so BaseActivity opens it in the H5 page, or the
        // login page if no token is stored. The values are concatenated as they are.
        viewModel.emitPath("pages/specialty/report/report?" +
                "id=" + shareInfo.getTargetId() +
                "&type=" + shareInfo.getChannel() +
                "&name=" + shareInfo.getPublisherName() +
                "&content=" + shareInfo.getLinkTitle());
        finish();
    }

    private void openPublishPage(Void unused) {
        Intent intent = new Intent(this, PublishActivity.class);
        // Forwards the raw JSON extra unchanged, so PublishActivity gets the same string this page
        // parsed.
        intent.putExtra("shareInfo", getIntent().getStringExtra("shareInfo"));
        startActivity(intent);
        finish();
    }

    /**
     * These static accessors let code that holds the activity, such as the delete dialog's
     * listener, reach its private fields.
     */
    public static ShareInfo getShareInfo(ShareActivity activity) {
        return activity.shareInfo;
    }

    public static IWXAPI getWxApi(ShareActivity activity) {
        return activity.wxApi;
    }

    private void confirmDelete(Void unused) {
        ConfirmDialog.AlertDialogBuilder alertDialogBuilder = new ConfirmDialog.AlertDialogBuilder(this).setMessage("确认要删除吗？").setListener(new ConfirmDialog.DialogListener() {
            @Override
            public void onConfirm() {
                JSONObject params = new JSONObject();
                try {
                    // If a put throws, the trace is printed and the event is still posted with
                    // whatever fields were set.
                    params.put("targetId", getShareInfo(ShareActivity.this).getTargetId());
                    params.put("publisher", getShareInfo(ShareActivity.this).getPublisher());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The deletion itself is left to whichever RxBus subscriber handles the "DelArt"
                // event; this page only posts it and closes.
                ExtendEvent event = new ExtendEvent("DelArt");
                event.setParam(params);
                RxBus.getDefault().post(event);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        alertDialogBuilder.show();
    }

    public static void sendThumbnailShare(ShareActivity activity, int wxScene, byte[] thumbData) {
        // Sends the given thumbnail to the scene and finishes, the same as the final step of
        // loadThumbnailAndShare.
        activity.sendWebpage(wxScene, thumbData);
    }
}
