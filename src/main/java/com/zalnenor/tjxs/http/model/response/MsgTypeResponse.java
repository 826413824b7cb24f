/*
 * Holds one message category read from a response: id, type code, name, icon strings, latest
 * message text and time, and an unread count. There are only getters. The name and icon-string
 * getters turn null into an empty string, while getIcon and getNewMsg may return null.
 */
package com.zalnenor.tjxs.http.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 一个消息类型
 */
public class MsgTypeResponse {

    private long id;
    private int type;
    private String name;
    private IconBean icon;
    private String newMsg;
    private long newMsgTime;
    private int count;

    public long getId() {
        return id;
    }

    /**
     * 1 文章，其他为推送消息
     */
    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * May return null.
     */
    public IconBean getIcon() {
        return icon;
    }

    /**
     * 最新一条消息
     */
    public String getNewMsg() {
        return newMsg;
    }

    public long getNewMsgTime() {
        return newMsgTime;
    }

    /**
     * 未读数
     */
    public int getCount() {
        return count;
    }

    /**
     * 消息类型图标
     */
    public static class IconBean {

        /**
         * Gson maps the JSON key "default" onto defaultX, because a Java keyword cannot name a
         * field. Without this annotation the key would not reach the field, and getDefaultX would
         * return an empty string.
         */
        @SerializedName("default")
        private String defaultX;
        private String default_0;
        private String default_1;

        public String getDefaultX() {
            return defaultX == null ? "" : defaultX;
        }

        /**
         * 已读图标
         */
        public String getDefault_0() {
            return default_0 == null ? "" : default_0;
        }

        /**
         * 未读图标
         */
        public String getDefault_1() {
            return default_1 == null ? "" : default_1;
        }
    }
}
