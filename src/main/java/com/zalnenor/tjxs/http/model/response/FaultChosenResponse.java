/*
 * Holds one selectable option as a long id and a name that is never null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 故障部位或故障描述的一个选项
 */
public class FaultChosenResponse {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
