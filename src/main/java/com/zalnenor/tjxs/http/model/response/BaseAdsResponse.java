/*
 * Carries a status code and a list of image entries. Because code is a plain int, it reads 0, the
 * success value, whenever it was never set.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.List;

/**
 * /base/ads 的返回。它不经过 BaseResponse，调用方自己检查 code（0 为成功）。
 */
public class BaseAdsResponse {

    private int code;
    private List<ImageResponse> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * May return null.
     */
    public List<ImageResponse> getData() {
        return data;
    }

    public void setData(List<ImageResponse> data) {
        this.data = data;
    }
}
