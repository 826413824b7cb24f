/*
 * Pairs one int key with its display text; the text getter gives "" for null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 日志的工作状态选项：key 为值，value 为显示文字
 */
public class DiaryStatusResponse {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
