/*
 * Plain data holder for a banner: ten String fields, each with a getter and setter that store and
 * return the value unchanged.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class BannerBean {
    private String bannerId;
    private String bannerName;
    private String bannerLink;
    private String bannerPosition;
    /**
     * bannerSort is a String, so sorting by it compares text unless the caller parses it: "10"
     * sorts before "2".
     */
    private String bannerSort;
    private String bannerType;
    /**
     * bannerUrl and bannerUrlMin are separate values; an unset bannerUrlMin stays null and does
     * not fall back to bannerUrl.
     */
    private String bannerUrl;
    private String bannerUrlMin;
    private String rem;
    private String status;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public String getBannerSort() {
        return bannerSort;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerUrlMin() {
        return bannerUrlMin;
    }

    public String getRem() {
        return rem;
    }

    public String getStatus() {
        return status;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerPosition(String bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public void setBannerSort(String bannerSort) {
        this.bannerSort = bannerSort;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBannerUrlMin(String bannerUrlMin) {
        this.bannerUrlMin = bannerUrlMin;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
