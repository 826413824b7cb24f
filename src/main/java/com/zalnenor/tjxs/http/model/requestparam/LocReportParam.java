/*
 * Carries a position report; note that the constructor takes longitude before latitude.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 上报当前位置
 */
public class LocReportParam extends BaseParam {
    private double lng;
    private double lat;

    public LocReportParam(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }
}
