// Stand-in for Qiniu's com.qiniu.android.http.ResponseInfo (the Qiniu SDK only talks to its own cloud):
// the outcome of an upload to the gateway stand-in.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
