/*
 * Checks two H5 tabs of MainActivity. tab opens MainActivity on a tab index and checks that the
 * tab's WebView loaded its page with the JsBridge. It then fires the pull-to-refresh listener once
 * and posts each given SignEvent, expecting a reload after each. The My tab test follows every
 * nvTo link in the bundled index.html through the bridge. The Specialty tab test opens search and
 * feeds a generated QR code image to the scanner, expecting ScanSignActivity for that code.
 */
package com.ralbevex.eConnect.pages.wap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.index.fragment.SpecialtyFragment;
import com.ralbevex.eConnect.pages.index.fragment.UserFragment;
import com.ralbevex.eConnect.pages.sign.ScanSignActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;


import static com.ralbevex.eConnect.pages.wap.WebPageTest.H5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes real bitmaps available under Robolectric.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5TabsTest extends AppJob {
    /**
     * Set by tab and read later by the scan steps for started activities and results.
     */
    private MainActivity main;

    /** Opens the tab; its page has loaded with the bridge, and a pull and each given token event reload it. */
    private View tab(int index, Class<? extends Fragment> cls, int webId, String page, String... events) throws Exception {
        main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mainIndex", index));
        // The fragment is looked up by a tag equal to its class name.
        View root = main.getSupportFragmentManager().findFragmentByTag(cls.getName()).getView();
        ShadowWebView web = shadowOf((WebView) root.findViewById(webId));
        assertEquals(H5 + page, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("android") instanceof JsBridge);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test call onRefresh without a drag gesture.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(((WebView) root.findViewById(webId)).getParent())).onRefresh();
        idle();
        // The pull reloads the page exactly once.
        assertEquals(1, web.getReloadInvocations());
        for (String event : events) {
            // Each event must raise the reload count above what it was before posting.
            int before = web.getReloadInvocations();
            postOnBus(new SignEvent(event));
            until(() -> web.getReloadInvocations() > before);
        }
        return root;
    }

    @Test
    public void theMyTabReloadsOnPullAndTokenEvents() throws Exception {
        signIn();
        View root = tab(3, UserFragment.class, R.id.webview, "pages/personal/index", "sign_tokenRefreshed", "sign_tokenExpired");
        // the page's links to native screens, each through the bridge's nvTo
        JsBridge bridge = (JsBridge) shadowOf((WebView) root.findViewById(R.id.webview)).getJavascriptInterface("android");
        // Captures the nvTo argument and the link text from markup such as
        // android.nvTo('x')">Label<, giving group 1 "x" and group 2 "Label".
        Matcher link = Pattern.compile("android\\.nvTo\\('([^']+)'\\)\">([^<]+)<").matcher(new String(app.getAssets().open("h5/index.html").readAllBytes(), "UTF-8"));
        int links = 0;
        // For each link, already started intents are drained first, so the next one read belongs
        // to this link.
        while (link.find()) {
            while (nextStarted() != null) ;
            Thread.sleep(800); // openWebPage drops a second tap within 800 ms
            bridge.nvTo(link.group(1));
            idle();
            String screen = nextStarted().getComponent().getClassName();
            // Each link must open a native screen, not the web page wrapper or login.
            assertFalse(link.group(2) + " opens " + screen, screen.endsWith("WapActivity") || screen.endsWith("LoginActivity"));
            links++;
        }
        // The asset holds exactly six such links.
        assertEquals(6, links);
    }

    @Test
    public void theSpecialtyTabReloadsSearchesAndScans() throws Exception {
        signIn();
        View root = tab(2, SpecialtyFragment.class, R.id.specialty_web, "pages/specialty/index", "sign_tokenRefreshed");
        click(root, "搜索");
        // Started intents without an econnect_path are skipped until the search page intent is
        // found.
        Intent search = nextStarted();
        while (search.getStringExtra("econnect_path") == null) search = nextStarted();
        assertEquals(H5 + "pages/specialty/specialtySearch", search.getStringExtra("econnect_path"));

        // Camera and storage permissions are granted before the scan button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String qr = JsonParser.parseString(post("admin/qrcode", "")).getAsJsonObject().getAsJsonObject("result").get("qrCodeId").getAsString();
        root.findViewById(R.id.home_scan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        // Encodes JSON holding the code id into a 300 by 300 QR matrix; set modules become black
        // pixels (0) and the rest white (0xffffff) in a PNG.
        BitMatrix m = new QRCodeWriter().encode("{\"qrCodeId\":\"" + qr + "\"}", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", png);
        // The scanner is created with the PNG path in a frame extra, and its result is handed back
        // to MainActivity as the answer to the request.
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, new Intent(request.intent).putExtra("frame", png.getPath())).create().get());
        shadowOf(main).receiveResult(request.intent, capture.getResultCode(), capture.getResultIntent());
        Intent[] next = new Intent[1];
        // Skips other started screens until ScanSignActivity appears.
        until(() -> (next[0] = nextStarted()) != null && ScanSignActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(qr, next[0].getStringExtra("scanCode"));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
    }
}
