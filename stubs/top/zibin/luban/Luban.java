// Replacement for the Luban image compressor (not served): compresses each image it is given (a path, File or Uri) with
// Android's Bitmap on a worker thread: images not larger than ignoreBy KB are kept as they are, the others are scaled
// so the longer side is at most 1280 px and written as JPEG to the cache; the listener is called on the main thread
// with the source (as given: path, or Uri string) and the resulting file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each queued path, File or Uri on one background thread and posts every start, success
 * and error to the listener on the main thread; unlike Luban, it brings the longer side to at most
 * 1280 px, where Luban chooses a sample size from the aspect ratio and can keep longer sides.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private int ignoreBy = 100;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        sources.add(path);
        return this;
    }

    public <T> Luban load(List<T> list) {
        sources.addAll(list);
        return this;
    }

    /** Images of at most this many KB are not compressed. */
    public Luban ignoreBy(int size) {
        ignoreBy = size;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        List<Object> work = new ArrayList<>(sources);
        if (listener != null) {
            main.post(listener::onStart);
        }
        new Thread(() -> {
            for (Object source : work) {
                String tag = source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
                try {
                    File result = compress(source);
                    if (listener != null) {
                        main.post(() -> listener.onSuccess(tag, result));
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        main.post(() -> listener.onError(tag, e));
                    }
                }
            }
        }, "Luban").start();
    }

    private File compress(Object source) throws IOException {
        File file = source instanceof File ? (File) source : null;
        Uri uri = source instanceof Uri ? (Uri) source : null;
        if (source instanceof String) {
            String text = (String) source;
            if (text.startsWith("content:") || text.startsWith("file:")) {
                uri = Uri.parse(text);
            } else {
                file = new File(text);
            }
        }
        if (uri != null && "file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        }
        if (file != null && file.length() <= ignoreBy * 1024L && file.length() > 0) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(file, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(file, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // The bitmap is saved without being rotated by its EXIF orientation, which Luban applies
        // to JPEG sources.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }

    private InputStream open(File file, Uri uri) throws IOException {
        return file != null ? new FileInputStream(file) : context.getContentResolver().openInputStream(uri);
    }
}
