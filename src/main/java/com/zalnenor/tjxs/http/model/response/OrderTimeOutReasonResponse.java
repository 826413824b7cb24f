/*
 * One time-out reason with an int id and a name. isRequired reports the flag as given, and false
 * when it was never set.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 一个超时原因
 */
public class OrderTimeOutReasonResponse {

    private int id;
    private String name;
    private boolean required;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 选这个原因时是否必须填写说明
     */
    public boolean isRequired() {
        return required;
    }
}
