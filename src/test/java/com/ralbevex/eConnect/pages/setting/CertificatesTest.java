/*
 * Seeds a certificate for the signed-in user through the admin endpoint, then opens it from the
 * list and long-presses the preview image to save it. The storage permission request is recorded,
 * granted and replayed into the activity by hand, and the copied picture is awaited. Last, the
 * sign-up button must start a chooser for the form link.
 */
package com.ralbevex.eConnect.pages.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralbevex.eConnect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CertificatesTest extends SettingJob {
    /**
     * Inline PNG data URL sent as the certificate picture in the seed request.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /**
     * Posts the certificate JSON by hand and fails unless the server answers 200; the phone is put
     * into the id, the name and the holder list, so each signed-in user gets an entry of its own.
     */
    void addCertificate(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.base_url) + "admin/content/certificates").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"certificateId\":\"ct-" + phone + "\",\"certificateName\":\"证书" + phone + "\",\"certificateProfile\":\"考核通过\","
                + "\"userCertificateVOList\":[{\"tel\":\"" + phone + "\",\"certificateUrl\":\"" + PNG + "\"}]}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void listOpenImageSaveOnLongPressAndSignUpForm() throws Exception {
        String phone = signIn();
        addCertificate(phone);
        CertificateActivity a = start(CertificateActivity.class);
        View root = decor(a);
        until(() -> text(root, "证书" + phone) != null);
        View row = (View) text(root, "证书" + phone).getParent();
        while (row.findViewById(R.id.certificate_ctrl) == null) row = (View) row.getParent();
        assertEquals("查看证书", text(row, "查看证书").getText().toString());
        row.findViewById(R.id.certificate_ctrl).performClick();
        idle();
        Dialog preview = dialog();
        assertTrue(preview.isShowing());
        first(preview.getWindow().getDecorView(), ImageView.class).performLongClick();
        idle();
        window().findViewById(R.id.photo_save).performClick();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // the picture is copied for the gallery; the gallery itself (MediaStore) is the device's
        until(() -> app.getExternalFilesDir("").list((d, n) -> n.endsWith(".jpg")).length == 1);

        click(root, "立即报名");
        Intent form = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, form.getAction());
        assertEquals("https://forms.example/share/base/form/FORM_ID", ((Intent) form.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
