/*
 * Describes a status with an int value, a name, a default sort flag, and nested child statuses
 * that have their own value and name. The name getters replace null with an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个状态（工单、投诉或超时工单的分类）
 */
public class OrderStatusResponse {

    private int value;
    private String name;
    private int sort;
    private List<ChildBean> children;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 默认排序：0 或 1
     */
    public int getSort() {
        return sort;
    }

    /**
     * 子状态，never null
     */
    public List<ChildBean> getChildren() {
        // The empty fallback is created new on each call and is not stored.
        return children == null ? new ArrayList<ChildBean>() : children;
    }

    /**
     * 一个子状态
     */
    public static class ChildBean {

        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
