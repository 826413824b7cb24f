/*
 * Carries the category id whose articles are to be marked read; it is set once at construction and
 * has no getter.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 文章全部标为已读，categoryId 为文章分类
 */
public class ArticleReadAllParam extends BaseParam {
    private long categoryId;

    public ArticleReadAllParam(long categoryId) {
        this.categoryId = categoryId;
    }
}
