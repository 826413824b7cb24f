/*
 * Request pairing an order number with a description for the current user. The no-arg constructor
 * leaves orderNo at zero and desc null, and the getter reports a null desc as empty.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class OrderPhoneCompleteParam extends BaseParam {
    private long orderNo;
    private String desc;

    public OrderPhoneCompleteParam() {
    }

    public OrderPhoneCompleteParam(long orderNo, String desc) {
        this.orderNo = orderNo;
        this.desc = desc;
    }

    public long getOrderNo() {
        return orderNo;
    }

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
