/*
 * One page of repair-request records, holding the request list and the total number of pages
 * reported for the listing.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;

import java.util.List;

/**
 * 送修申请列表的一页
 */
public class PartRepairResponse {

    private List<PartRepairAddParam> data;
    private int totalPage;

    /**
     * May return null.
     */
    public List<PartRepairAddParam> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
