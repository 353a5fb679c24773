/*
 * Tests the web page screen WapActivity. It checks how a start intent or deep link becomes the
 * loaded URL, and that the android bridge is attached to local pages but not to a remote one. It
 * follows the file chooser through a permission dialog to a 200 by 200 picture, a reload on a
 * token refresh event, and the activity results of face verification and payment. A second test
 * checks that refusing permission hands null back to the chooser callback. The page() and web()
 * helpers and the H5 prefix are shared with JsBridgeTest by static import.
 */
package com.ralbevex.eConnect.pages.wap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebView;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppJob {
    static final String H5 = "file:///android_asset/h5/index.html#/";

    /**
     * Static so JsBridgeTest can import it; it starts WapActivity with the URL in econnect_path,
     * taking the application from Robolectric.
     */
    static WapActivity page(String url) {
        return start(WapActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WapActivity.class).putExtra("econnect_path", url));
    }

    /**
     * Shadow of the page's web view (id econnect_web), used for the last loaded URL, its
     * JavaScript interfaces, chrome client and reload count.
     */
    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.econnect_web));
    }

    @Test
    public void aLocalPageOpensWithTheBridgePicksACroppedPictureAndHandlesResults() throws Exception {
        signIn();
        // A deep link carries the route in its path query parameter; the leading slash is expected
        // to disappear when it is joined to H5, and the bridge to be registered as android.
        WapActivity deep = start(WapActivity.class, new Intent(app, WapActivity.class).setData(Uri.parse("econnect://wap?path=/pages/circle/topic")));
        assertEquals(H5 + "pages/circle/topic", web(deep).getLastLoadedUrl());
        assertTrue(web(deep).getJavascriptInterface("android") instanceof JsBridge);
        // A remote https page is expected to get no android interface.
        assertNull(web(page("https://m.appsite.example/pages/index/article")).getJavascriptInterface("android"));

        WapActivity wap = page(H5 + "pages/personal/personalDetail");
        assertEquals(H5 + "pages/personal/personalDetail", web(wap).getLastLoadedUrl());
        // One-element holder so the lambda can store the picked uris; until() polls it.
        Uri[][] picked = new Uri[1][];
        // The chooser is called with a null view and null params; a permission explanation dialog
        // is expected before any picker.
        web(wap).getWebChromeClient().onShowFileChooser(null, uris -> picked[0] = uris, null);
        idle();
        assertEquals("权限申请", text(dialog().getWindow().getDecorView(), "权限申请").getText().toString());
        // Permissions are granted before confirming, so confirming is expected to go straight to a
        // GET_CONTENT picker started for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog().getWindow().getDecorView(), "确定");
        Intent chooser = shadowOf(wap).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // An 800 by 600 JPEG is written to the cache and returned as the picker's result; the page
        // is expected to get back a 200 by 200 image, read by decoding bounds only.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(wap).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> picked[0] != null);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked[0][0].getPath(), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);

        // A token refresh event on the bus is expected to reload the page exactly once, counted
        // from the reload total before posting.
        int reloads = web(wap).getReloadInvocations();
        postOnBus(new SignEvent("sign_tokenRefreshed"));
        until(() -> web(wap).getReloadInvocations() == reloads + 1);

        JsBridge bridge = (JsBridge) web(wap).getJavascriptInterface("android");
        bridge.faceVerify("张三", "110101199001011234");
        // receiveResult finds the request code from the started intent; result code 411 with no
        // data is expected to call verifySuccess() in the page.
        shadowOf(wap).receiveResult(shadowOf(wap).getNextStartedActivityForResult().intent, 411, null);
        assertEquals("javascript:verifySuccess()", web(wap).getLastLoadedUrl());
        List<SignEvent> events = new ArrayList<>();
        RxBus.getDefault().toObservable(SignEvent.class).subscribe(events::add);
        // Payment answered with 311 and an orderId: the test expects a sign_tokenExpired event, an
        // order detail page for o1 and this page finishing.
        bridge.createOrder("vip-year", false, "");
        shadowOf(wap).receiveResult(shadowOf(wap).getNextStartedActivityForResult().intent, 311, new Intent().putExtra("orderId", "o1"));
        idle();
        assertEquals("sign_tokenExpired", events.get(0).getSignFlag());
        Intent detail = nextStarted();
        while (detail.getStringExtra("econnect_path") == null) detail = nextStarted();
        assertEquals(H5 + "pages/order/orderDetail?orderId=o1", detail.getStringExtra("econnect_path"));
        assertTrue(wap.isFinishing());
    }

    @Test
    public void aRefusedPermissionReleasesTheFileChooser() {
        signIn();
        WapActivity wap = page(H5 + "pages/circle/publish");
        // A null answer adds 1 and a uri array adds 100, so the expected 2 means two null answers
        // and no picked files.
        int[] released = {0};
        for (String button : new String[]{"取消", "确定"}) {
            web(wap).getWebChromeClient().onShowFileChooser(null, uris -> released[0] += uris == null ? 1 : 100, null);
            idle();
            click(dialog().getWindow().getDecorView(), button);
        }
        // The last permission request is the one the confirm made; its code is passed back
        // unchanged.
        int code = shadowOf(wap).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED; after it the callback should get null and a
        // dialog with a 前往开启 button should show.
        wap.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        idle();
        assertEquals(2, released[0]);
        assertTrue(text(dialog().getWindow().getDecorView(), "前往开启") != null);
    }
}
