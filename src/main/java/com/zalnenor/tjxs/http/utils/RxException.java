/*
 * An IOException that carries an error code, a request url and an optional data object alongside
 * its message. Each constructor passes the message to the superclass only when
 * StringUtil.isContainChinese accepts it, and an empty string otherwise. A caller can therefore
 * rely on getMessage being either a Chinese text or "".
 */
package com.zalnenor.tjxs.http.utils;

import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

import java.io.IOException;

public class RxException extends IOException {

    private int errorCode;
    private String url;
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getUrl() {
        // A null url reads as "", so callers can concatenate or compare without a null check.
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public RxException(String message,int errorCode) {
        super(StringUtil.isContainChinese(message)?message:"");
        this.errorCode=errorCode;
        this.url = "";
        data=null;
    }
    public RxException(String message,int errorCode,String url) {
        super(StringUtil.isContainChinese(message)?message:"");
        this.errorCode=errorCode;
        this.url=url;
        data=null;
    }
    /**
     * Copies code, url and data from a response whose request failed.
     */
    public RxException(BaseResponse br) {
        super(StringUtil.isContainChinese(br.getMsg())?br.getMsg():"");
        this.errorCode=br.getCode();
        this.url=br.getUrl();
        data=br.getData();
    }

    /**
     * Keeps the code and data of the wrapped exception but takes the url from the argument instead
     * of from e.
     */
    public RxException(RxException e,String url){
        super(StringUtil.isContainChinese(e.getMessage())?e.getMessage():"");
        this.errorCode=e.getErrorCode();
        this.url=url;
        this.data=e.getData();
    }
}
