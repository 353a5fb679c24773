/*
 * Callback reporting a tapped image's position within its list of moment images.
 */
package com.ralbevex.eConnect.pages.common;

import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;

import java.util.List;

public interface MomentImageClickListener {
    void onImageClick(List<MomentImageInfo> images, int position);
}
