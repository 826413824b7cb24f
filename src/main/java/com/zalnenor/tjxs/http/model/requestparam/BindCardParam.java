/*
 * Request carrying a name and an account along with the current user's ids, and both getters turn
 * null into an empty string.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class BindCardParam extends BaseParam{
    private String name;
    private String account;

    public BindCardParam(String name, String account) {
        this.name = name;
        this.account = account;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }
}
