// Stand-in for Qiniu's com.qiniu.android.storage.UploadManager (the Qiniu SDK only talks to its own
// cloud and no setting points it elsewhere): POSTs the file as multipart (fields "key", "token",
// file part "file") to <base>/upload of the gateway stand-in, where <base> is the system property
// tjxs.api.base (default http://127.0.0.1:8080/), and answers on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void put(File file, final String key, String token, final UpCompletionHandler handler, UploadOptions options) {
        String base = System.getProperty("tjxs.api.base", "http://127.0.0.1:8080/");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(base + (base.endsWith("/") ? "" : "/") + "upload").post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException ignored) {
                    // not a JSON answer: the handler gets null, as for a failed upload
                }
                answer(new ResponseInfo(response.code(), response.isSuccessful() ? null : response.code() + " " + text), json);
            }

            private void answer(final ResponseInfo info, final JSONObject json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, info, json);
                    }
                });
            }
        });
    }
}
