/*
 * One tab entry: an int key and a label that reads as an empty string when absent.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 培训项目招募状态（tab）
 */
public class RecruitStatusResponse {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
