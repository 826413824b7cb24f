/*
 * Carries an article id and an int platform code for a share, both fixed at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 文章分享，category 为分享平台
 */
public class MsgShareParam extends BaseParam {
    private long id;
    private int category;

    public MsgShareParam(long id, int category) {
        this.id = id;
        this.category = category;
    }
}
