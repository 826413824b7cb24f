/*
 * Builds a timeout-reason save through setters: a name, the order number, an int reason id and a
 * description. Numeric fields that are never set stay 0, and strings that are never set stay null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 工单超时原因
 */
public class OrderTimeOutReasonSaveParam extends BaseParam {
    private String name;
    private long orderNo;
    private int timeoutReasonId;
    private String desc;

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setTimeoutReasonId(int timeoutReasonId) {
        this.timeoutReasonId = timeoutReasonId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
