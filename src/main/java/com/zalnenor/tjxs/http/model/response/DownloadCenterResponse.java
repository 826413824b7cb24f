/*
 * Holds one page of training files together with an int total count.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.List;

/**
 * 培训资料的一页
 */
public class DownloadCenterResponse {

    private List<DownloadCenterDataBean> data;
    private int total;

    /**
     * May return null.
     */
    public List<DownloadCenterDataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
