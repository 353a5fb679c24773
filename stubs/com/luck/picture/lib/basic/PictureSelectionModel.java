// Replacement for PictureSelector (not served): the selection settings. forResult opens the system's document picker
// (ACTION_GET_CONTENT for images) from a headless fragment of the activity, copies each picked picture to a cache
// file, crops it with the crop engine and compresses it with the compress engine when they are set, and answers the
// listener on the main thread. Options that belong to the library's own album screen (camera tile, preview, zoom
// effect, original-size switch, return on the first pick) have nothing to act on in the system picker and are only
// accepted.
package com.luck.picture.lib.basic;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    public static final int SINGLE = 1;
    final Activity activity;
    final int chooseMode;
    int selectionMode = 2;
    int maxSelectNum = 9;
    boolean gif = true;
    boolean emptyResultReturn;
    final List<LocalMedia> selected = new ArrayList<>();
    ImageEngine imageEngine;
    CropFileEngine cropEngine;
    CompressFileEngine compressEngine;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** 1 for one picture, 2 for several. */
    public PictureSelectionModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    /** The pictures chosen before: they stay chosen and come back first in the result. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        gif = enable;
        return this;
    }

    /** When set, a picker closed without a choice answers onResult with an empty list instead of onCancel. */
    public PictureSelectionModel isEmptyResultReturn(boolean enable) {
        emptyResultReturn = enable;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewZoomEffect(boolean enable) {
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean enable) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.model = this;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PictureSelectorFragment.TAG).commitNowAllowingStateLoss();
        fragment.pick();
    }
}
