/*
 * Carries a single unread count, which is zero when no value was set.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 配件返还的未读消息数
 */
public class PartUnReadResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
