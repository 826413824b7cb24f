/*
 * Wraps a pass flag; a missing value reads as true, not false.
 */
package com.zalnenor.tjxs.http.model.response;

public class OrderCheckResponse {

    private Boolean pass;

    public Boolean getPass() {
        return pass == null ? true : pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }
}
