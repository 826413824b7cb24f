/*
 * Holds the logged-in user record and an optional switch flag from a login response.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.dao.entity.UserInfo;

public class LoginResponse {

    private UserInfo user;

    private Boolean lbDetectSwitch;


    public Boolean getLbDetectSwitch() {
        // A missing flag reads as false; the ternary unboxes the value, so callers never see null.
        return lbDetectSwitch == null ? false : lbDetectSwitch ;
    }

    public void setLbDetectSwitch(Boolean lbDetectSwitch) {
        this.lbDetectSwitch = lbDetectSwitch;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
