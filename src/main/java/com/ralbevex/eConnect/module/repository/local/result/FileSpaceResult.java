/*
 * Holds one file-space entry: a key, a name, content text, three values min, mid and max, and a
 * remark. Every field is a string that the setters store and the getters return unchanged, so the
 * three values are not parsed or ordered here. A caller wanting numbers must convert them and
 * handle null or non-numeric text.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * @description: 文件空间大小
 */
public class FileSpaceResult {
    private String fileKey;
    private String fileName;
    private String fileContent;
    private String min;
    private String mid;
    private String max;
    private String rem;

    public String getFileContent() {
        return fileContent;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMax() {
        return max;
    }

    public String getMid() {
        return mid;
    }

    public String getMin() {
        return min;
    }

    public String getRem() {
        return rem;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }
}
