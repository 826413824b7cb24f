/*
 * Downloads an update APK over HTTP into a version-named file, reports progress, completion or
 * failure to the attached view, and installs the saved file on request. downLoadApp builds the
 * target path and enqueues an OkHttp call. Its callback runs on an OkHttp worker thread, streams
 * the body to disk and hands every outcome to sendProgress, sendDownSuccess or sendError. Those
 * post to the main looper, so view methods run on the UI thread. apkPath is shared state:
 * downLoadApp sets it and installApp reads it, so installApp needs an earlier downLoadApp.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.UpdateAppContract;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateAppPresenterImpl
        extends BasePresenterImpl<UpdateAppContract.View>
        implements UpdateAppContract.Presenter {

    private Activity mContext;
    private String apkPath;
    /**
     * Static, so one lazily built client is shared by every instance of this presenter.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Holds the call from the latest downLoadApp; a later download replaces it, so cancelDownLoad
     * reaches only the newest call.
     */
    private Call downCall;
    /**
     * Bound to the main looper so that results produced on OkHttp's background thread reach the
     * view on the UI thread.
     */
    private Handler mDelivery;

    @Inject
    public UpdateAppPresenterImpl(Activity context) {
        this.mContext = context;
        this.mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override
    public void downLoadApp(String downloadUrl,String version) {
        // Set before the URL is checked, so even a rejected URL changes the path that installApp
        // will use.
        apkPath = FileUtil.getDownLoadApkPath() + FileUtil.getApkName(version);
        HttpUrl parse = HttpUrl.parse(downloadUrl);
        // HttpUrl.parse returns null for a malformed or non-http(s) URL, and the error is then
        // reported without sending any request.
        if (parse == null) {
            sendError();
        } else {
            Request request = new Request.Builder()
                    .url(parse)
                    .build();
            downCall = getOkHttpClient().newCall(request);
            // enqueue returns at once; the callback below runs later on an OkHttp dispatcher
            // thread.
            downCall.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    sendError();
                }

                @SuppressWarnings("all")
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    long total = 0;
                    long current = 0;
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            sendError();
                            return;
                        } else {
                            // contentLength is -1 when the server sends no length, so the
                            // existing-file check below can never match and the file is downloaded
                            // again.
                            total = response.body().contentLength();
                            File file = new File(apkPath);
                            // An already complete download is reused
                            if (file.exists() && file.length() == total) {
                                sendDownSuccess();
                                return;
                            }
                            FileUtil.deleteAllFiles(file);
                        }
                        File file = new File(apkPath);
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        // Each read adds up to 2048 bytes, and a progress message is posted per
                        // read; for a 5000-byte body read in full chunks, the view sees 2048, 4096
                        // and then 5000 of 5000.
                        while ((len = is.read(buf)) != -1) {
                            current += len;
                            fos.write(buf, 0, len);

                            sendProgress(current,total);
                        }
                        fos.flush();
                        // A negative total means the length was unknown, so any finished stream
                        // counts as success; otherwise the size on disk must match, so 4096 bytes
                        // written of 5000 expected goes to sendError.
                        if (total < 0 || file.length() == total) {
                            sendDownSuccess();
                        }else {
                            sendError();
                        }

                    } catch (Exception e) {
                        sendError();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Sits in finally, so the body is closed on every path, including the
                        // early returns inside the try.
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the shared client on first use and returns the same instance afterwards; if building
     * throws, the exception is printed and the field stays null.
     */
    private synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            try {
                mOkHttpClient = newOkHttpClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mOkHttpClient;
    }

    private OkHttpClient newOkHttpClient() throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }

    @Override
    public void resetDownLoad() {

    }

    /**
     * bytesRead and contentLength are captured per call, while mView is read when the message runs
     * rather than when it is posted.
     */
    private void sendProgress(final long bytesRead, final long contentLength) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.onDownLoadProgress(bytesRead,contentLength);
                }
            }
        });
    }

    /**
     * Only tells the view through onInstall; the installation itself happens in installApp.
     */
    private void sendDownSuccess() {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.onInstall();
                }
            }
        });
    }

    private void sendError() {
        // Deletes the whole download directory, not just apkPath, and does so on the calling
        // thread before the message is posted.
        FileUtil.deleteAllFiles(new File(FileUtil.getDownLoadApkPath()));
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                RxException error = new RxException("下载失败！", TjxsCodes.HTTP_OTHER_ERROR);
                if (mView != null) {
                    mView.showError(error);
                }
            }
        });
    }

    @Override
    public void installApp() {
        // Uses the path from the last downLoadApp; with no earlier call apkPath is null, and new
        // File throws NullPointerException.
        File file = new File(apkPath);
        FileUtil.installFile(mContext,file);
    }

    /**
     * A call cancelled before it finishes fails inside OkHttp, so the callback reports it through
     * sendError, which also deletes the download directory.
     */
    public void cancelDownLoad(){
        if(downCall != null){
            downCall.cancel();
        }
    }
}
