/*
 * Forms a region tree in which each node has an id and child nodes of the same type.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程师已选的服务区域（省/市/区三级）
 */
public class DistrictResponse {

    private long id;
    private List<DistrictResponse> children;

    public long getId() {
        return id;
    }

    /**
     * 下级区域，never null
     */
    public List<DistrictResponse> getChildren() {
        // A leaf yields an empty list, so a recursive walk stops there without a null check.
        return children == null ? new ArrayList<DistrictResponse>() : children;
    }
}
