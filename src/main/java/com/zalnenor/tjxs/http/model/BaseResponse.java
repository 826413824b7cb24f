/*
 * Generic response envelope whose data type is set by the caller's type parameter. Strings read as
 * empty when null, but data is returned as is and can be null.
 */
package com.zalnenor.tjxs.http.model;

/**
 * 接口统一返回：code 为 0 表示成功，msg 为提示，data 为数据，url 为请求路径。
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Lets a caller replace the parsed data, for example after converting it.
     */
    public void setData(T data) {
        this.data = data;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
