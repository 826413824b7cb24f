/*
 * Request that sets an order's start work time for the current user, and both long values stay
 * zero until their setters are called.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class OrderUpdateStartWorkTimeParam extends BaseParam {
    private long orderNo;
    private long startWorkTime;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }
}
