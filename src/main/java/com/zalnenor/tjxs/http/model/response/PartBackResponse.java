/*
 * One page of part-return entries. total is taken as is and not counted from data, so the two can
 * differ.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 备件归还单列表的一页
 */
public class PartBackResponse {

    private List<PBPreviewResponse> data;
    private int total;

    /**
     * Never null.
     */
    public List<PBPreviewResponse> getData() {
        return data == null ? new ArrayList<PBPreviewResponse>() : data;
    }

    public int getTotal() {
        return total;
    }
}
