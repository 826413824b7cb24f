/*
 * Carries the account string from a push binding, read as empty text rather than null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 信鸽推送绑定结果
 */
public class PushBindResponse {

    private String account;

    public String getAccount() {
        return account == null ? "" : account;
    }
}
