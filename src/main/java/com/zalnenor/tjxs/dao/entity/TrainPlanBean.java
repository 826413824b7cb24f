/*
 * Links a user id to a joined training plan id in LitePal; the uid is write-only here while the
 * plan id can be read back.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 用户已加入的培训计划 id
 */
public class TrainPlanBean extends LitePalSupport {
    private long uid;
    private long netId;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNetId() {
        return netId;
    }

    public void setNetId(long netId) {
        this.netId = netId;
    }
}
