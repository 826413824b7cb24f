/*
 * One time slot with an id and a label; chosen is the only value with a setter, so it is the only
 * one that can be changed after parsing.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 工作时间段；chosen 为页面上的选中状态
 */
public class TimeConfigBean {

    private long id;
    private String text;
    private boolean chosen;

    public long getId() {
        return id;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
