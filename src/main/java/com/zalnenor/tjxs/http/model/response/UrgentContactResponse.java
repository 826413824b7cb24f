/*
 * One emergency contact with read-only values; type is an int code, and only name and phone are
 * guarded against null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 紧急联系人；type 1 父母 2 配偶 3 子女 4 朋友
 */
public class UrgentContactResponse {

    private long id;
    private String name;
    private String phone;
    private int type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public int getType() {
        return type;
    }
}
