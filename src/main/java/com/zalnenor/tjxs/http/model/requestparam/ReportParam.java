/*
 * Carries a report search keyword with a page number and page size. All three are fixed at
 * construction and passed through unchanged.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 服务报告搜索：关键字和分页
 */
public class ReportParam extends BaseParam {
    private String keyword;
    private int page;
    private int size;

    public ReportParam(String keyword, int page, int size) {
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }
}
