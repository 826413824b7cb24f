/*
 * Carries the order number for a sign-in or sign-out, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 工单签到、签退
 */
public class OrderSignParam extends BaseParam {
    private long orderNo;

    public OrderSignParam(long orderNo) {
        this.orderNo = orderNo;
    }
}
