/*
 * A long value and a label; getText turns a missing label into an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 代金券/红包状态（tab）：value 作为 status 传回列表接口
 */
public class RedTicketConfigBean {

    private long value;
    private String text;

    public long getValue() {
        return value;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
