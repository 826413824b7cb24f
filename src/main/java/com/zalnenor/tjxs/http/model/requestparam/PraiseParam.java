/*
 * Carries the id of the training material being liked, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 培训资料点赞
 */
public class PraiseParam extends BaseParam {
    private long id;

    public PraiseParam(long id) {
        this.id = id;
    }
}
