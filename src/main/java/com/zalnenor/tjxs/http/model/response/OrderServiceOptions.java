/*
 * One named option with a long value; getName returns an empty string when the name is null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 服务记录的一个单选项（安装环境、安装方式、离地高度）
 */
public class OrderServiceOptions {

    private String name;
    private long value;

    public String getName() {
        return name == null ? "" : name;
    }

    public long getValue() {
        return value;
    }
}
