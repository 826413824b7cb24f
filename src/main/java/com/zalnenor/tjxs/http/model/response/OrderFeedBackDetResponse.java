/*
 * Reads a feedback detail. The id is a boxed Long so it can be null, and a null desc reads as
 * empty.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 工单反馈详情
 */
public class OrderFeedBackDetResponse {

    private Long id;
    private String desc;

    /**
     * 已有反馈的 id；null 表示还没有反馈
     */
    public Long getId() {
        return id;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
