/*
 * Holds the link, title, description and logo used for sharing. Each getter returns an empty
 * string instead of null, so callers can pass the values on without checks.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 分享参数
 */
public class ShareParamResponse {

    private String url;
    private String title;
    private String desc;
    private String logo;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }
}
