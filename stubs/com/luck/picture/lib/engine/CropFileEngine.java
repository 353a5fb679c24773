// Replacement for PictureSelector (not served): the app's cropper. It crops srcUri into destinationUri and answers the
// fragment's onActivityResult(requestCode) with the output Uri in the MediaStore.EXTRA_OUTPUT extra.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
