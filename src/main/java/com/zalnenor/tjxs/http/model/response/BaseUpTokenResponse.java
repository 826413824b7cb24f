/*
 * Wraps one upload token string, which the getter returns unchanged and possibly null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 七牛上传凭证
 */
public class BaseUpTokenResponse {

    private String upToken;

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }
}
