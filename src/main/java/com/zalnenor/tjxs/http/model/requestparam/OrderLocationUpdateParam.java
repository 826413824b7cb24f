/*
 * Carries an order number and the coordinates for updating its check-in position. Unlike
 * LocReportParam, the constructor takes latitude before longitude.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 更新工单的打卡位置
 */
public class OrderLocationUpdateParam extends BaseParam {
    private long orderNo;
    private double lat;
    private double lng;

    public OrderLocationUpdateParam(long orderNo, double lat, double lng) {
        this.orderNo = orderNo;
        this.lat = lat;
        this.lng = lng;
    }
}
