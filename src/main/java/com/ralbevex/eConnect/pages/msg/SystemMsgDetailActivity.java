/*
 * Shows one system message's HTML detail in a WebView, and lets the user share it as an image or
 * copy it as text. The message id comes from the launch intent and is loaded through the view
 * model. The result comes back on detailEvent into bindMessage, which fills msgDetail and msgUrl
 * and sets up the jump button. A long press either draws the whole page into a bitmap or copies
 * the cleaned text. The image is written to JPEG and compressed with Luban on a worker thread,
 * then offered for WeChat sharing through wxApi, which registerWx sets up and onDestroy tears
 * down.
 */
package com.ralbevex.eConnect.pages.msg;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMsgSystemBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.widget.pop.OptionsPop;
import com.ralbevex.module.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class SystemMsgDetailActivity extends BaseActivity<ActivityMsgSystemBinding, SystemDetailVM> {

    private IWXAPI wxApi;
    private BroadcastReceiver wxReceiver;
    /**
     * msgId picks the message to load; msgUrl is set by bindMessage and read by the jump button,
     * and stays null until a detail has been bound.
     */
    private String msgId, msgUrl;
    /**
     * Holds the raw detail HTML, used both as WebView content and as the source for the copied
     * text.
     */
    private String msgDetail = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_msg_system;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // Android requires this call before any WebView is created; without it, draw() in
        // captureWebView renders only the visible part of the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        Intent intent = getIntent();
        msgId = StringUtils.nullToEmpty(intent.getStringExtra("msgId"));

        // A deep-link URI's msgId query parameter overrides the extra when non-empty, e.g. data
        // "...?msgId=42" loads message "42".
        if (intent.getData() != null) {
            String msgIdStr = intent.getData().getQueryParameter("msgId");
            if (StringUtils.isNotEmpty(msgIdStr)) msgId = msgIdStr;
        }
    }

    /**
     * 绑定数据事件
     */
    @Override
    public void initEvents() {
        super.initEvents();
        // Each detailEvent value is passed to bindMessage, which is how the result of loadDetail
        // reaches the screen.
        viewModel.detailEvent.observe(this, this::bindMessage);
    }

    /**
     * 绑定或添加监听
     */
    @Override
    public void initListener() {
        super.initListener();
        viewModel.message.set("消息详情");
        binding.detailWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
        binding.detailButton.setOnClickListener(this::onOpenLinkClick);
        // Loading is asynchronous; the page stays blank until detailEvent delivers the entity.
        viewModel.loadDetail(msgId);
        binding.detailWebView.setOnLongClickListener(this::showLongClickMenu);
        registerWx();
    }

    private void onOpenLinkClick(View v) {
        // The button does nothing until bindMessage has set a non-empty URL.
        if (StringUtils.isEmpty(msgUrl)) return;
        AppUtils.openPath(msgUrl);
    }

    //截取整个网页内容为图片
    private Bitmap captureWebView(WebView webView) {
        float scale = webView.getScale();
        // The height is the content height in page units times the zoom scale, rounded. For
        // example, contentHeight 1000 at scale 2.5 gives 2500.5, which becomes 2500 pixels.
        // RGB_565 stores 2 bytes per pixel, which halves memory compared with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), (int) (webView.getContentHeight() * scale + 0.5),
                Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    //在子线程中保存图片
    private void saveBitmap(Bitmap bitmap) {
        String dirPath = getExternalFilesDir("").getAbsoluteFile().getPath() + "/msgDetail/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Encoding and compressing run off the UI thread; the bitmap is captured on the caller's
        // thread before the hand-off.
        new Thread(() -> compressAndShare(dirPath, bitmap)).start();
    }

    //显示分享菜单
    private void showShareMenu(String imagePath) {
        new OptionsPop(this)
                .setAnchor(binding.getRoot())
                .setImageUri(imagePath)
                .addOption("微信好友", R.mipmap.options_wx, "0")
                .addOption("保存图片", R.mipmap.options_download, "1")
                .setListener(option -> onShareOption(imagePath, option))
                .show();
    }

    //写入图片文件，压缩后显示分享菜单
    private void compressAndShare(String dirPath, Bitmap bitmap) {
        try {
            // The same fixed name index.jpg is used every time, so each new capture overwrites the
            // previous one.
            FileOutputStream stream = new FileOutputStream(dirPath + "index.jpg");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Luban starts from the full-quality JPEG; files under its ignoreBy threshold of 100 KB
        // are left as they are. The share menu appears only from onSuccess, so a failed
        // compression shows nothing.
        Luban.with(this).load(dirPath + "index.jpg").ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onSuccess(String source, File file) {
                showShareMenu(file.getPath());
            }

            @Override
            public void onError(String source, Throwable e) {
            }

            @Override
            public void onStart() {
            }
        }).launch();
    }

    //分享菜单选项处理
    private void onShareOption(String imagePath, String option) {
        // Option ids match those given in showShareMenu: "0" shares to WeChat, and any other id
        // saves the image.
        if ("0".equals(option)) {
            shareImageToWx(imagePath);
        } else {
            AppUtils.saveImage(this, new File(imagePath));
        }
    }

    //长按菜单选项处理
    private void handleCopyOption(String text) {
        // "0" is the image option from showLongClickMenu; any other id copies the text.
        if ("0".equals((text))) {
            Bitmap bitmap = captureWebView(binding.detailWebView);
            saveBitmap(bitmap);
        } else {
            // The first pass drops every tag except br and p and pretty-prints, which puts each
            // break and paragraph on its own line. The second pass strips those tags without
            // pretty-printing, so that layout whitespace survives as plain-text line breaks.
            String value = Jsoup.clean(msgDetail, "", Safelist.none().addTags("br", "p"), new Document.OutputSettings().prettyPrint(true));
            value = Jsoup.clean(value, "", Safelist.none(), new Document.OutputSettings().prettyPrint(false));
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", value);//参数label:标签的意思  随意写，参数content:将要复制的内容
            clipboard.setPrimaryClip(clip);
            showToast("已复制到剪切板");
        }
    }

    /**
     * 长按显示菜单
     */
    private boolean showLongClickMenu(View v) {
        new OptionsPop(this)
                .setAnchor(binding.getRoot())
                .addOption("生成图片", R.mipmap.options_img, "0")//图片
                .addOption("复制文本", R.mipmap.options_text, "1")//文本
                .setListener(text -> handleCopyOption(text))
                .show();
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not also run.
        return true;
    }


    //绑定详情数据
    private void bindMessage(MsgEntity entity) {
        // A message whose content is not JSON arrives without detail or URL.
        msgDetail = StringUtils.nullToEmpty(entity.getMsgDetail());
        msgUrl = StringUtils.nullToEmpty(entity.getMsgUrl());
        String jumpType = entity.getJumpType();
        // The jump button is shown only when jumpType equals "contentUrl"; a null jumpType hides
        // it.
        binding.detailButton.setVisibility("contentUrl".equals(jumpType) ? View.VISIBLE : View.GONE);
        // Approval URLs change only the button label, using the status query parameter. For
        // turnApproveDetail, "0" means pending and anything else means view details. For
        // authApproveDetail, "0" is pending, "1" is approved, and any other value, including a
        // missing one, shows rejected.
        if (msgUrl.contains("pages/institution/turnApproveDetail")){
            String s = StringUtils.nullToEmpty(AppUtils.parseQueryParams(msgUrl).get("status"));
            binding.detailButton.setText(s.equals("0")?"去审批":"查看审批详情");
        }else if (msgUrl.contains("pages/institution/authApproveDetail")) {
            String status = StringUtils.nullToEmpty(AppUtils.parseQueryParams(msgUrl).get("status"));
            if ("0".equals(status)){
                binding.detailButton.setText("去审批");
            }else if ("1".equals(status)){
                binding.detailButton.setText("已审批通过");
            }else {
                binding.detailButton.setText("已审批拒绝");
            }

        }
        binding.detailWebView.getSettings().setBuiltInZoomControls(false);//隐藏放大镜
        // A non-null WebViewClient keeps link clicks inside this WebView instead of handing them
        // to another app.
        binding.detailWebView.setWebViewClient(new WebViewClient() {
        });
        // With a null base URL, relative links and resources in the HTML have no origin to resolve
        // against.
        binding.detailWebView.loadDataWithBaseURL(null, msgDetail, "text/html", "utf-8", null);
    }


    /**
     * The API object must exist before shareImageToWx runs; it is created here from initListener.
     */
    private void registerWx(){
        // IWXAPI 是第三方app和微信通信的openapi接口
        /*微信注册appid id */
        String APP_ID = "YOUR_WX_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        wxApi.registerApp(APP_ID);

        //注册广播
        String str_register= "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
        // The receiver re-registers the app whenever WeChat broadcasts the refresh action, so
        // later sendReq calls still reach it.
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(APP_ID);
            }
        };
        registerReceiver(wxReceiver, new IntentFilter(str_register));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in registerWx; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(wxReceiver);
    }

    private void shareImageToWx(String imagePath) {
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        // The image is decoded back from the compressed file, so the shared bitmap is the Luban
        // output rather than the raw capture.
        WXImageObject imgObj = new WXImageObject(bmp);


        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "1003";
        req.message = msg;
        // WXSceneSession sends the image to a single chat, matching the "微信好友" menu label.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "sample_open_id";

        // 发送请求
        wxApi.sendReq(req);
    }
}
