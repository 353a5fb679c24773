// Replacement for PictureSelector (not served): tells content Uris and web addresses from file paths.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isHasHttp(String path) {
        return path != null && (path.toLowerCase().startsWith("http://") || path.toLowerCase().startsWith("https://"));
    }
}
