/*
 * Carries the id of the article being liked, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 文章点赞
 */
public class MsgPraiseParam extends BaseParam {
    private long id;

    public MsgPraiseParam(long id) {
        this.id = id;
    }
}
