/*
 * Holds two integers, timeRefresh and timeout, set and read through plain accessors. Both stay 0
 * until a setter is called.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 获取验证码bean
 */

public class VCodeResponse {
    private int timeRefresh ;
    private  int timeout;

    public int getTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(int timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
