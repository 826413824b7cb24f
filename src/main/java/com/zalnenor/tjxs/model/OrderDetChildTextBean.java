/*
 * Holds one immutable key–value pair for a text row; both getters return an empty string in place
 * of null.
 */
package com.zalnenor.tjxs.model;

/**
 * 工单详情里的一行文字：名称和值
 */
public class OrderDetChildTextBean {
    private String key;
    private String value;

    public OrderDetChildTextBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
