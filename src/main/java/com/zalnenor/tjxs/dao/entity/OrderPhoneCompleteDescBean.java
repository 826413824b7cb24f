/*
 * Stores a draft description for a phone completion keyed by order number through LitePal; getDesc
 * returns an empty string when no text is set.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 电话完工时填写的说明草稿，按工单号保存
 */
public class OrderPhoneCompleteDescBean extends LitePalSupport {
    /**
     * Only a setter exists, so the order number is written here and matched on by queries
     * elsewhere.
     */
    private long orderNo;
    private String desc;

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
