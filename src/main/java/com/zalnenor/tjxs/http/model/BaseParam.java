/*
 * Request base that stamps each instance with the current user's uid and bid.
 */
package com.zalnenor.tjxs.http.model;

import com.zalnenor.tjxs.dao.impl.UserMgr;

public class BaseParam {
    /**
     * Read once when the object is built and never refreshed afterwards.
     */
    private long uid = UserMgr.getInstance().getUser().getUid();
    private long bid = UserMgr.getInstance().getUser().getBid();

    public long getUid() {
        return uid;
    }

    public long getBid() {
        return bid;
    }
}
