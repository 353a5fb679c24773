// Replacement for uCrop (not served): crops in place, without the crop screen, with Android's Bitmap: the largest centred
// part of the source with the options' aspect ratio, scaled down to fit the maximum result size, written as JPEG to the
// destination. The result reaches the fragment's onActivityResult(requestCode) on the main thread: RESULT_OK with the
// destination in the MediaStore.EXTRA_OUTPUT extra, or RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int RESULT_ERROR = 96;
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = crop(app);
            main.post(() -> {
                // A fragment that is no longer added when the crop ends never gets this answer.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, ok ? Activity.RESULT_OK : RESULT_ERROR,
                            ok ? new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination) : new Intent());
                }
            });
        }, "UCrop").start();
    }

    private boolean crop(Context context) {
        try {
            Bitmap bitmap;
            try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                    : context.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return false;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // For example, a 4000x3000 source with a 1:1 ratio has 4000 > 3000, so it keeps
            // 3000x3000 from x offset 500; with a 1000x1000 maximum the scale is 1/3, which gives
            // 1000x1000.
            if (options.aspectX > 0 && options.aspectY > 0) {
                float ratio = options.aspectX / options.aspectY;
                if (width > height * ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            if (options.maxWidth > 0 && options.maxHeight > 0 && (width > options.maxWidth || height > options.maxHeight)) {
                float scale = Math.min((float) options.maxWidth / width, (float) options.maxHeight / height);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try (OutputStream out = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath())
                    : context.getContentResolver().openOutputStream(destination)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static class Options {
        private float aspectX;
        private float aspectY;
        private int maxWidth;
        private int maxHeight;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }
    }
}
