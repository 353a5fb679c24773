/*
 * Checks the scan icon on the message tab. A QR code holding JSON with a server-issued qrCodeId
 * opens the scan sign-in screen with that id, and the code's status on the server becomes 1. JSON
 * with another key, or plain text, shows an error toast instead. scan draws the text as a QR
 * image, runs the scanner screen on that file, and hands its result back to the main screen.
 */
package com.ralbevex.eConnect.pages.msg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralbevex.eConnect.pages.sign.ScanSignActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgScanTest extends MsgCase {

    @Test
    public void scannedQrCodeGoesToServerAndOpensScanSign() throws Exception {
        phone = signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMsgTab();
        String qrCodeId = JsonParser.parseString(post("admin/qrcode", "")).getAsJsonObject().getAsJsonObject("result").get("qrCodeId").getAsString();

        scan("{\"qrCodeId\":\"" + qrCodeId + "\"}");
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found.
        until(() -> (next[0] = nextStarted()) != null);
        assertEquals(ScanSignActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(qrCodeId, next[0].getStringExtra("scanCode"));
        // The status is read after the sign-in screen is left, so it is set by the scan, not by
        // signing in.
        shadowOf(main).receiveResult(next[0], Activity.RESULT_CANCELED, null); // the user leaves the sign-in page
        assertEquals("1", server.table("qrcodes").stream().filter(q -> qrCodeId.equals(q.get("qrCodeId").getAsString())).findFirst().get().get("status").getAsString());

        scan("{\"id\":\"" + qrCodeId + "\"}");
        assertEquals("二维码信息异常", ShadowToast.getTextOfLatestToast());
        // Both bad inputs show the same text, so the toast is reset to prove the second scan
        // showed it again.
        ShadowToast.reset();
        scan("plain text");
        assertEquals("二维码信息异常", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the scan icon, shows the scanner a QR picture of text and hands its answer back. */
    private void scan(String text) throws Exception {
        binding.homeScanIcon.performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        // Each true module of the 300x300 matrix becomes a black pixel, the rest white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", png);
        // The frame extra points the scanner at the file; creating the screen should decode it and
        // set RESULT_OK.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(request.intent).putExtra("frame", png.getPath())).create().get();
        ShadowActivity sc = shadowOf(capture);
        assertEquals(Activity.RESULT_OK, sc.getResultCode());
        // The scanner's result reaches the main screen as if the scanner had returned to it.
        shadowOf(main).receiveResult(request.intent, sc.getResultCode(), sc.getResultIntent());
        idle();
    }
}
