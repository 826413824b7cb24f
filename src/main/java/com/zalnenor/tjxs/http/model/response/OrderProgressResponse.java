/*
 * Holds one progress record of an order: a time, a title, an optional subtitle and reason, and a
 * description. getTitle and getDesc turn null into an empty string, while getSubTitle and
 * getReason may return null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 工单进度的一条记录
 */
public class OrderProgressResponse {

    private long ctime;
    private String title;
    private String subTitle;
    private String reason;
    private String desc;

    public long getCtime() {
        return ctime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Never null; "<br/>" marks a line break.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
