// Stand-in for XG push's com.tencent.android.tpush.XGPushRegisterResult (XG push is not served): the
// outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String mToken;

    XGPushRegisterResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
