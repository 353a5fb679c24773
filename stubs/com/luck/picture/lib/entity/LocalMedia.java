// Replacement for PictureSelector (not served): a chosen picture. path and realPath are a cache copy of the picked
// content; cutPath and compressPath are set by the crop and compress steps.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed file if there is one, else the cropped one, else the picture itself. */
    public String getAvailablePath() {
        if (compressPath != null && !compressPath.isEmpty()) {
            return compressPath;
        }
        return cutPath != null && !cutPath.isEmpty() ? cutPath : path;
    }
}
