/*
 * Builds a work-order feedback save through setters. id is a boxed Long so it can stay null, while
 * orderNo stays 0 if its setter is never called.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 工单反馈：id 为已有反馈的 id，首次提交为 null
 */
public class OrderFeedBackSaveParam extends BaseParam {
    private Long id;
    private long orderNo;
    private String desc;

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
