/*
 * Downloads a file over its own Retrofit/OkHttp client on one background thread and reports
 * progress, success and errors to the view on the main thread. downLoadFile queues retrofitDown on
 * the executor, and retrofitDown runs the call synchronously. It picks the target from filePath
 * plus either an explicit name or one from a response header. If an existing file already matches
 * the content length, nothing is written; a body of 2048 bytes or fewer is parsed as a JSON error;
 * anything else is streamed to disk. Every view callback is posted through mDelivery and checks
 * mView, and downCall is volatile so cancelDownLoad can reach the call in flight from another
 * thread.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.config.HttpApi;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.interceptor.RequestInterceptor;
import com.zalnenor.tjxs.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;
import com.zalnenor.tjxs.utils.LoginUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 下载文件P
 */

public class DownLoadFilePresenterImpl extends BasePresenterImpl<DownLoadFileContract.View>
        implements DownLoadFileContract.Presenter {
    /**
     * Built in the constructor with a 10-second connect timeout and RequestInterceptor(false),
     * separate from any client that HttpManager supplies.
     */
    private Retrofit retrofit;
    /**
     * Bound to the main looper; retrofitDown runs on the executor thread, so it only talks to the
     * view by posting here.
     */
    private Handler mDelivery;
    /**
     * Set by the three-argument downLoadFile for the download it queues; each download takes it and
     * clears it, so a name never carries over to a later download.
     */
    private String fileName;
    /**
     * A single thread, so queued downloads run one at a time in the order they were submitted.
     */
    private ExecutorService executor;
    /**
     * Written on the executor thread and read by cancelDownLoad on the caller's thread, which is
     * why it is volatile.
     */
    private volatile Call<ResponseBody> downCall;

    @Inject
    public DownLoadFilePresenterImpl() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new RequestInterceptor(false));
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(com.zalnenor.tjxs.http.config.ApiHost.getBaseUrl())
                .build();
        mDelivery = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void downLoadFile(final String url, final String filePath) {
        // Read and cleared on the calling thread before queueing, so the name stays with this
        // download even if another call sets fileName before the queued task runs.
        final String name = fileName;
        fileName = null;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                retrofitDown(url, filePath, name);
            }
        });
    }

    private void retrofitDown(String url, String filePath, String fileName) {
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL.
        HttpUrl downloadURl = HttpUrl.parse(url);
        if (downloadURl == null) {
            sendError("文件地址错误");
            return;
        }
        HttpApi downService = retrofit.create(HttpApi.class);
        // Stored before execute so that cancelDownLoad can cancel this exact call.
        downCall = downService.downloadFile(url);
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            Response<ResponseBody> response = downCall.execute();
            if (!response.isSuccessful()) {
                sendError("网络异常");
                return;
            }

            long total = 0;
            // contentLength is -1 when the server sends no length; then the existing-file check
            // cannot match, and the length <= 2048 branch treats the body as an error.
            long length = response.body().contentLength();

            Headers headers = response.headers();
            if(TextUtils.isEmpty(fileName)){
                // The header is used only when no name was given; it is URL-decoded as UTF-8 and
                // cut to its last segment, so directory parts in it cannot move the file out of
                // filePath.
                if(!TextUtils.isEmpty(headers.get("KXD-SR-FILE-NAME"))){
                    fileName = lastPathSegment(URLDecoder.decode(headers.get("KXD-SR-FILE-NAME"), "UTF-8"));
                }
            }

            File file;
            if(TextUtils.isEmpty(fileName)){
                // With no usable name, filePath itself is the target file rather than a directory.
                file = new File(filePath);
            }else{
                file = new File(filePath, fileName);
            }

            // Example: if an existing file is 5000 bytes and the Content-Length is 5000, the body
            // is closed unread and success is reported at once.
            if (file.exists() && file.length() == length) { //判断文件是否已经下载完成
                response.body().close();
                sendDownSuccess(file);
                return;
            }
            is = response.body().byteStream();
            // A body of 2048 bytes or fewer (for example, 300) is read whole as UTF-8 JSON into
            // BaseResponse and thrown as RxException, so the catch sends it to fliterException and
            // no file is written.
            if (length <= 2048) {  //内容过短，按错误响应解析
                BufferedSource source = response.body().source();
                if (source == null) {
                    throw new Exception();
                }
                // request(Long.MAX_VALUE) buffers the whole short body, and reading from a clone
                // leaves the source's own buffer untouched.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                if (buffer == null) {
                    throw new Exception();
                }
                Charset charset = Charset.forName("UTF-8");
                String bufferStr = buffer.clone().readString(charset);
                BaseResponse baseResponse = JsonUtils.JsonToObject(bufferStr, BaseResponse.class);
                throw new RxException(baseResponse);
            }
            fos = new FileOutputStream(file);
            // Progress is posted once per chunk of up to 2048 bytes, so a 10,000-byte body
            // produces at least five posts.
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);
                sendProgress(total, length);
            }
            fos.flush();
            // A stream that ends early leaves the file shorter than the declared length, which is
            // reported as an error instead of success.
            if (file.length() == length) {  //判断文件是否已经下载完成
                sendDownSuccess(file);
            } else {
                sendError("文件下载出现错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Server errors carry a code and go through the code mapping; any other exception
            // passes its own message, which may be null.
            if (e instanceof RxException) {
                fliterException((RxException) e);
            } else {
                sendError(e.getMessage());
            }
        } finally {
            // Runs on every path, including the early returns after the call has started, so both
            // streams are closed whichever branch ends the download.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps only the last name component, for example "a/b/report.pdf" becomes "report.pdf"; "."
     * or ".." gives null, so the caller falls back to filePath itself.
     */
    private static String lastPathSegment(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    /**
     * The request and parameter codes send an empty message. The JWT codes also send an empty
     * message and then call LoginUtil.doExitByTokenInvalid, unless the current activity is already
     * LoginActivity. Any other code passes on the exception's message.
     */
    private void fliterException(RxException rxException) {
        switch (rxException.getErrorCode()) {
            case TjxsCodes.HTTP_REFUSE:
            case TjxsCodes.HTTP_LIMIT:
            case TjxsCodes.HTTP_ERROR:
            case TjxsCodes.HTTP_MISSING_HEADER:
            case TjxsCodes.HTTP_MISSING_PARAMS:
            case TjxsCodes.HTTP_PARAMS_ERROR:
                sendError("");
                break;

            case TjxsCodes.HTTP_JWT_NO_PERMISSION:
            case TjxsCodes.HTTP_JWT_DECODE_FAIL:
            case TjxsCodes.HTTP_JWT_EXPIRED:
            case TjxsCodes.HTTP_JWT_INVALID:
            case TjxsCodes.HTTP_JWT_TOKEN_INVALID:
                sendError("");
                if (!(TjxsApp.getInstance().currentActivity() instanceof LoginActivity)) {
                    LoginUtil.doExitByTokenInvalid(rxException.getMessage());
                }
                break;

            default:
                sendError(rxException.getMessage());
                break;
        }
    }

    /**
     * Sets the name before queueing, so it applies to this download only.
     */
    public void downLoadFile(String url, String filePath, String fileName) {
        this.fileName = fileName;
        downLoadFile(url, filePath);
    }

    /**
     * Posted to the main thread because this is called from the executor thread inside the read
     * loop.
     */
    private void sendProgress(final long bytesRead, final long contentLength) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downLoadProgress(bytesRead, contentLength);
                }
            }
        });
    }

    private void sendDownSuccess(final File file) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downLoadFileSuccess(file);
                }
            }
        });
    }

    private void sendError(final String message) {
        // Every error first deletes everything under FileUtil.getDownLoadApkPath(), whatever
        // filePath the download used, and only then posts the message.
        FileUtil.deleteAllFiles(new File(FileUtil.getDownLoadApkPath()));
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.downError(message);
                }
            }
        });
    }

    /**
     * The current call is cancelled, whether or not it has started executing. The execute or read
     * then throws and ends in sendError.
     */
    @Override
    public void cancelDownLoad() {
        // Copied to a local so that the null check and cancel act on the same call, even if the
        // executor thread replaces downCall in between.
        Call<ResponseBody> call = downCall;
        if (call != null) {
            call.cancel();
        }
    }
}
