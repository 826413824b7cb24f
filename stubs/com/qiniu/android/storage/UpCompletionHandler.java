// Stand-in for Qiniu's com.qiniu.android.storage.UpCompletionHandler (the Qiniu SDK only talks to its
// own cloud): called on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
