/*
 * A certificate entry with read-only values; status is an int flag, and the text getters turn null
 * into an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 培训证书（勋章）；status 1 已获得，0 未获得
 */
public class TrainCertsResponse {

    private int id;
    private int status;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }
}
