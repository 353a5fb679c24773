// Replacement for the lib_zxing capture screen (not served): the camera is a device that is not here, so the frame to
// scan is a picture handed to the activity (extra "frame": a file path or Uri string, or the intent's data Uri, when
// started or through onNewIntent). It decodes it with zxing core and answers RESULT_OK with CodeUtils.RESULT_TYPE
// (1 found, 2 not found) and CodeUtils.RESULT_STRING; without a frame it waits, and back closes it without an answer.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    public static final String EXTRA_FRAME = "frame";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(Color.BLACK);
        hint.setGravity(Gravity.CENTER);
        setContentView(hint);
        scan(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        scan(intent);
    }

    private void scan(Intent intent) {
        String frame = intent.getStringExtra(EXTRA_FRAME);
        Uri uri = frame != null ? Uri.parse(frame) : intent.getData();
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
            // an unreadable frame is a failed scan
        }
        String text = bitmap == null ? null : CodeUtils.decode(bitmap);
        Intent result = new Intent();
        result.putExtra(CodeUtils.RESULT_TYPE, text != null ? CodeUtils.RESULT_SUCCESS : CodeUtils.RESULT_FAILED);
        result.putExtra(CodeUtils.RESULT_STRING, text != null ? text : "");
        setResult(RESULT_OK, result);
        finish();
    }
}
