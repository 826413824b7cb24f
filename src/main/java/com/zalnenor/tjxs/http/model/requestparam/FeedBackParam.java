/*
 * Carries the feedback text, set once at construction, with no getter.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 意见反馈
 */
public class FeedBackParam extends BaseParam {
    private String content;

    public FeedBackParam(String content) {
        this.content = content;
    }
}
