/*
 * Carries the id of one push record or article to delete, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 删除一条推送记录或文章
 */
public class DeletePushMsgParam extends BaseParam {
    private long id;

    public DeletePushMsgParam(long id) {
        this.id = id;
    }
}
