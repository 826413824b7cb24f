/*
 * Holds one home-page banner copied from an ad in the static config response and stored with
 * LitePal, with string getters returning an empty string in place of null.
 */
package com.zalnenor.tjxs.dao.entity;

import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;

import org.litepal.crud.LitePalSupport;

/**
 * 首页轮播图，由静态配置里的广告转存。
 */
public class BannerBean extends LitePalSupport {
    private String image;
    private String title;
    private String href;
    private int hrefType;

    /**
     * LitePal 读取时通过反射使用
     */
    private BannerBean() {
    }

    public BannerBean(StaticConfigResponse.AdsBean adsBean) {
        // A missing images object gives an empty image instead of a NullPointerException; a null
        // default image from a present object is still covered by getImage.
        image = adsBean.getImages() == null ? "" : adsBean.getImages().getDefaultX();
        title = adsBean.getTitle();
        href = adsBean.getHref();
        hrefType = adsBean.getHrefType();
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public int getHrefType() {
        return hrefType;
    }
}
