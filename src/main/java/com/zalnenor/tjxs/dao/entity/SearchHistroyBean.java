/*
 * Stores one search term for a user and a search entry point through LitePal, read back through
 * getValue with null mapped to an empty string.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史：按用户 uid 和搜索入口 superior 区分
 */
public class SearchHistroyBean extends LitePalSupport {
    private long uid;
    private int superior;
    private String value;

    /**
     * LitePal 读取时通过反射使用
     */
    private SearchHistroyBean() {
    }

    /**
     * All three values are fixed at construction; only value can be read back from this class.
     */
    public SearchHistroyBean(long uid, int superior, String value) {
        this.uid = uid;
        this.superior = superior;
        this.value = value;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
