/*
 * A reason's id and name; a missing name reads as an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 二次上门申请原因
 */
public class SecSerReasons {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
