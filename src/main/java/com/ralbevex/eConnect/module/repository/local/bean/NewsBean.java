/*
 * Holds one news entry as string properties read and written through plain getters and setters
 * without checks, so each value is null until set.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class NewsBean {

    private String newsId;
    private String articleTitle;
    private String targetId;
    /**
     * Kept as text, so ordering by it compares strings unless a caller parses it first: "10" sorts
     * before "9".
     */
    private String sort;
    private String rem;
    private String status;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getRem() {
        return rem;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
