/*
 * Carries one verify token string from a response, read as an empty string when missing.
 */
package com.zalnenor.tjxs.http.model.response;

public class LoginVerifyTokenResponse {


    /**
     * verifyToken :
     */

    private String verifyToken;

    public String getVerifyToken() {
        return verifyToken == null ? "" : verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
