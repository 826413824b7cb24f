/*
 * Carries an order number with optional coordinates. lng and lat are boxed Double so either can be
 * null, and the constructor takes longitude first.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 工单操作：工单号和当前位置（未定位时为 null）
 */
public class OrderOperParam extends BaseParam {
    private long orderNo;
    private Double lng;
    private Double lat;

    public OrderOperParam(long orderNo, Double lng, Double lat) {
        this.orderNo = orderNo;
        this.lng = lng;
        this.lat = lat;
    }
}
