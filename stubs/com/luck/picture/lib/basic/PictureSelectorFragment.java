// Replacement for PictureSelector (not served): the headless fragment that runs one selection, see PictureSelectionModel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectorFragment extends Fragment {
    static final String TAG = "PictureSelectorFragment";
    private static final int REQUEST_PICK = 0x1101;
    private static final int REQUEST_CROP = 0x1102;
    PictureSelectionModel model;
    OnResultCallbackListener<LocalMedia> listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<LocalMedia> picked = new ArrayList<>();
    private int cropIndex;

    void pick() {
        // Only images are offered, whatever chooseMode the model was opened with. In the library,
        // chooseMode can also select videos or audio.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (model.selectionMode != PictureSelectionModel.SINGLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (model == null) {
            close();
        } else if (requestCode == REQUEST_PICK) {
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (uris.isEmpty() && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty() && !model.emptyResultReturn) {
                listener.onCancel();
                close();
                return;
            }
            Context context = requireContext().getApplicationContext();
            new Thread(() -> copy(context, uris), "PictureSelector").start();
        } else if (requestCode == REQUEST_CROP) {
            Uri output = resultCode == Activity.RESULT_OK && data != null ? data.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
            if (output != null) {
                picked.get(cropIndex).setCutPath(output.getPath());
            }
            cropIndex++;
            crop();
        }
    }

    /** Copies the picked content to cache files (off the main thread), then goes on with crop and compress. */
    private void copy(Context context, List<Uri> uris) {
        // The system picker cannot cap the count, so picks past the room left are dropped without
        // notice. For example, a maximum of 9 with 7 chosen before leaves room for 2. The
        // library's own album instead stops further picks at the limit.
        int room = model.selectionMode == PictureSelectionModel.SINGLE ? 1 : model.maxSelectNum - model.selected.size();
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (picked.size() >= room) {
                break;
            }
            String type = context.getContentResolver().getType(uri);
            if (!model.gif && "image/gif".equals(type)) {
                continue;
            }
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(dir, System.currentTimeMillis() + "_" + picked.size() + "." + (extension == null ? "jpg" : extension));
            try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            picked.add(media);
        }
        main.post(this::crop);
    }

    private void crop() {
        if (model.cropEngine == null || cropIndex >= picked.size()) {
            compress();
            return;
        }
        LocalMedia media = picked.get(cropIndex);
        File out = new File(requireContext().getCacheDir(), "picture_selector/CROP_" + System.currentTimeMillis() + ".jpg");
        ArrayList<String> dataSource = new ArrayList<>();
        for (LocalMedia item : picked) {
            dataSource.add(item.getRealPath());
        }
        model.cropEngine.onStartCrop(this, Uri.fromFile(new File(media.getRealPath())), Uri.fromFile(out), dataSource, REQUEST_CROP);
    }

    private void compress() {
        ArrayList<LocalMedia> result = new ArrayList<>(model.selectionMode == PictureSelectionModel.SINGLE ? new ArrayList<>() : model.selected);
        result.addAll(picked);
        Map<String, LocalMedia> waiting = new HashMap<>();
        ArrayList<Uri> sources = new ArrayList<>();
        for (LocalMedia media : result) {
            if (model.compressEngine != null && media.getCompressPath() == null) {
                Uri uri = Uri.fromFile(new File(media.getCutPath() != null ? media.getCutPath() : media.getRealPath()));
                sources.add(uri);
                waiting.put(uri.toString(), media);
                waiting.put(uri.getPath(), media);
            }
        }
        if (sources.isEmpty()) {
            deliver(result);
            return;
        }
        int[] remaining = {sources.size()};
        model.compressEngine.onStartCompress(requireContext(), sources, (src, compressed) -> main.post(() -> {
            LocalMedia media = waiting.remove(src);
            if (media != null && compressed != null) {
                media.setCompressPath(compressed);
            }
            if (media != null && --remaining[0] == 0) {
                deliver(result);
            }
        }));
    }

    private void deliver(ArrayList<LocalMedia> result) {
        listener.onResult(result);
        close();
    }

    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
