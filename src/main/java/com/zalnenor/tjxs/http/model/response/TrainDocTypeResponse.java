/*
 * A document category's id and name; a missing name reads as an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 培训资料分类
 */
public class TrainDocTypeResponse {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
