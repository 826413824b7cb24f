/*
 * Stores one push message through LitePal, exposing its fields read-only except the read flag.
 * String getters return an empty string for null; the int and long fields default to 0 when
 * absent.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 推送消息：由信鸽推送的自定义内容解析而来，showType 为 1 的存入本地，isReaded 为 0 表示未读。
 */
public class PushBean extends LitePalSupport {
    /**
     * Id of the message on the server side, separate from the LitePal row id.
     */
    private long netId;
    private int type;
    private String title;
    private String content;
    private String okText;
    private int hrefType;
    private String href;
    private int showType;
    private int isReaded;

    public long getNetId() {
        return netId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getOkText() {
        return okText == null ? "" : okText;
    }

    public int getHrefType() {
        return hrefType;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * The only setter, so marking a message read is the one change this class makes to a stored
     * push.
     */
    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }
}
