/*
 * Holds one token string, whose getter may return null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 实名认证凭证
 */
public class GetVerifyTokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
