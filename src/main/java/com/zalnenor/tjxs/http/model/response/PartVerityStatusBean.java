/*
 * One status tab for part returns: a numeric value, display text, and a count that callers may
 * overwrite through setCount.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 配件返还状态（tab）
 */
public class PartVerityStatusBean {

    private int value;
    private String text;
    private int count;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
