/*
 * Wraps one untyped cntrEng value, returned exactly as stored.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 我的页面首页信息
 */
public class MyIndexResponse {

    private Object cntrEng;

    /**
     * 加盟信息；null 表示没有加盟公司
     */
    public Object getCntrEng() {
        return cntrEng;
    }
}
