/*
 * Read-only version-check response: an update flag string, plus a nested bean with the version
 * number, name, download url and notes. Neither class has setters, so values arrive only by
 * reflection.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * 版本检查：updateFlag "0" 无更新，"1" 可选更新，"2" 强制更新
 */
public class VersionResult {
    private String updateFlag;
    /**
     * Null when never assigned, so check it before reading its fields.
     */
    private VersionLogVOBean versionLogVO;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public VersionLogVOBean getVersionLogVO() {
        return versionLogVO;
    }

    /**
     * Nested so the version details can be read from a nested object in the response.
     */
    public static class VersionLogVOBean {
        private String versionNumber;
        private String versionName;
        private String versionProdUrl;
        /**
         * Starts as an empty string rather than null, so it can be shown without a null check
         * unless it is replaced with null.
         */
        private String versionNote = "";

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionProdUrl() {
            return versionProdUrl;
        }

        public String getVersionNote() {
            return versionNote;
        }
    }
}
