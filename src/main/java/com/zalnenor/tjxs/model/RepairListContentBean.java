/*
 * Pairs one service entry with one item from a RepairListResponse so the two can be used together
 * as a single value. Both are set by the constructor, can be replaced through setters, and are
 * returned as stored, possibly null.
 */
package com.zalnenor.tjxs.model;

import com.zalnenor.tjxs.http.model.response.RepairListResponse;

public class RepairListContentBean {
    private RepairListResponse.ServiceBean service;
    private RepairListResponse.ItemsBean item;

    public RepairListContentBean(RepairListResponse.ServiceBean service, RepairListResponse.ItemsBean item) {
        this.service = service;
        this.item = item;
    }

    public RepairListResponse.ServiceBean getService() {
        return service;
    }

    public void setService(RepairListResponse.ServiceBean service) {
        this.service = service;
    }

    public RepairListResponse.ItemsBean getItem() {
        return item;
    }

    public void setItem(RepairListResponse.ItemsBean item) {
        this.item = item;
    }
}
