package com.ralbevex.module.base.widget.imageview.moment;

import android.graphics.Rect;

/**
 * A picture for the preview: its URL, an optional thumbnail URL, and where its thumbnail sits on
 * screen.
 */
public class MomentImageInfo {
    private String url;
    private String thumbnail;
    private Rect bounds;

    public MomentImageInfo() {
    }

    public MomentImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
