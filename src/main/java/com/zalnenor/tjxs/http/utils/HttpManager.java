/*
 * Builds and caches two Retrofit HttpApi clients that differ only in their OkHttp interceptors.
 * The client from getInstance also carries the shared TokenInterceptor; the one from
 * getInstanceStatic does not. Both getters are synchronized and compare the cached base URL with
 * ApiHost.getBaseUrl(), so a cached client is replaced only when that value changes.
 * UrlInterceptor comes first in both chains and attaches the request path to network failures and
 * to JSON replies whose code is not HTTP_SUCCESS.
 */
package com.zalnenor.tjxs.http.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.config.ApiHost;
import com.zalnenor.tjxs.http.config.HttpApi;
import com.zalnenor.tjxs.http.utils.interceptor.RequestInterceptor;
import com.zalnenor.tjxs.http.utils.interceptor.TokenInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求管理：getInstance 带公共参数、jwt 和 token 刷新；getInstanceStatic 用于登录、注册等不带登录态的请求。
 * 两个实例在取用时才建，基地址取 ApiHost.getBaseUrl()。
 */
public class HttpManager {

    private static HttpManager sInstance;
    private static HttpManager sStaticInstance;

    /**
     * Read once when the object is built; the getters compare it with the current ApiHost value to
     * decide whether to rebuild.
     */
    private final String mBaseUrl = ApiHost.getBaseUrl();
    private HttpApi mGsonHttpApi;

    private HttpManager(boolean isStatic) {
        // OkHttp runs application interceptors in the order they were added, so UrlInterceptor
        // wraps the other two: it sees any exception they throw and gets the response only after
        // they return it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new UrlInterceptor())
                .addInterceptor(new RequestInterceptor(isStatic));
        // 静态链接不能带 TokenInterceptor：它的字段初始化会取 getInstanceStatic()
        if (!isStatic) {
            builder.addInterceptor(TokenInterceptor.getInstance());
        }
        // Scalars 在 Gson 前：Flowable<String> 的返回和 @Body String 的请求按原文处理
        mGsonHttpApi = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * 基地址设置变了（如测试换了服务端口）就按新地址重建
     */
    public static synchronized HttpManager getInstance() {
        // Callers that kept an HttpApi from an earlier instance keep using the old base URL; only
        // later getInstance calls see the new one.
        if (sInstance == null || !sInstance.mBaseUrl.equals(ApiHost.getBaseUrl())) {
            sInstance = new HttpManager(false);
        }
        return sInstance;
    }

    public static synchronized HttpManager getInstanceStatic() {
        if (sStaticInstance == null || !sStaticInstance.mBaseUrl.equals(ApiHost.getBaseUrl())) {
            sStaticInstance = new HttpManager(true);
        }
        return sStaticInstance;
    }

    public HttpApi getGsonHttpApi() {
        return mGsonHttpApi;
    }

    /**
     * 界面靠 RxException.getUrl() 区分请求：连接失败转成 HTTP_NET_ERROR 并带上请求路径，
     * code 非 0 的回复在 json 里补上 url，RxException(BaseResponse) 由此取到路径。
     */
    private static class UrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Taken before proceeding so the catch below can still report which request failed.
            String path = chain.request().url().encodedPath();
            Response response;
            // RxException and SocketTimeoutException pass through unchanged. Any other
            // IOException, such as a refused connection, becomes an RxException carrying
            // HTTP_NET_ERROR and the path.
            try {
                response = chain.proceed(chain.request());
            } catch (RxException | SocketTimeoutException e) {
                throw e;
            } catch (IOException e) {
                throw new RxException("", TjxsCodes.HTTP_NET_ERROR, path);
            }
            // 只看 1M 以内的 json 对象，文件等其他回复原样返回
            try {
                // peekBody copies at most 1 MiB without consuming the real body. A non-JSON body,
                // a JSON array, a truncated copy or a non-numeric code throws a RuntimeException,
                // which is swallowed so the response goes back unchanged.
                JsonObject json = new JsonParser().parse(response.peekBody(1024 * 1024).string()).getAsJsonObject();
                // Example: the reply {"code":1,"msg":"x"} to /order/detail is rewritten as
                // {"code":1,"msg":"x","url":"/order/detail"}, while replies carrying HTTP_SUCCESS
                // are returned as they came.
                if (json.has("code") && json.get("code").getAsInt() != TjxsCodes.HTTP_SUCCESS) {
                    json.addProperty("url", path);
                    ResponseBody body = response.body();
                    // The original body is closed because the rebuilt response carries a new body,
                    // made from the edited JSON with the same content type.
                    body.close();
                    return response.newBuilder().body(ResponseBody.create(body.contentType(), json.toString())).build();
                }
            } catch (RuntimeException ignored) {
            }
            return response;
        }
    }
}
