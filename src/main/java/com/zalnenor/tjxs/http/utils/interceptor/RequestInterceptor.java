/*
 * Adds shared identification to each outgoing OkHttp request before passing it down the chain.
 * User data is read from UserMgr on every call. A non-static instance appends bid and uid as query
 * parameters and sends the stored jwt only after isTokenExpired has checked its payload, which may
 * log the user out. A static instance leaves the URL unchanged and always sends an empty jwt
 * header.
 */
package com.zalnenor.tjxs.http.utils.interceptor;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.PayloadBean;
import com.zalnenor.tjxs.utils.LoginUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http请求拦截器
 */

public class RequestInterceptor implements Interceptor {
    private boolean isStatic;//是否是静态链接，静态链接不带url公共参数和jwt
    public RequestInterceptor(boolean isStatic) {
        this.isStatic=isStatic;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request oldRequest = chain.request();
        // The user is read fresh for each request, so a jwt saved by another component is picked
        // up on the next call without rebuilding the client.
        UserInfo info =UserMgr.getInstance().getUser();
        // Local to this call: requests of one client run on several threads at once
        Request newRequest;
        if(!isStatic){

            // 添加公共参数-url, bid和uid
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host())
                    .addQueryParameter("bid",String.valueOf(info.getBid()))
                    .addQueryParameter("uid",String.valueOf(info.getUid()));

            // Rebuilding with the old method and body keeps POST payloads intact. addHeader
            // appends, so a header with the same name already on the request is kept as a second
            // value rather than replaced.
            newRequest = oldRequest.newBuilder().method(oldRequest.method(), oldRequest.body())
                    .url(authorizedUrlBuilder.build())
                    .addHeader("KXD-DEV",String.valueOf(2))
                    .addHeader("KXD-VER", "23")
                    .addHeader("KXD-BID",String.valueOf(info.getBid()))
                    .addHeader("KXD-UID",String.valueOf(info.getUid()))
                    .addHeader("KXD-JWT",isTokenExpired(info))
                    .build();

        }else{
            // Same headers as the non-static branch, but the URL is untouched and the jwt header
            // is always empty.
            newRequest=oldRequest.newBuilder().method(oldRequest.method(), oldRequest.body())
                    .addHeader("KXD-DEV",String.valueOf(2))
                    .addHeader("KXD-VER", "23")
                    .addHeader("KXD-BID",String.valueOf(info.getBid()))
                    .addHeader("KXD-UID",String.valueOf(info.getUid()))
                    .addHeader("KXD-JWT","").build();

        }
        return chain.proceed(newRequest);
    }


    /**
     * 取jwt，过期或无效时退出登录并返回空串
     */
    private String isTokenExpired(UserInfo info) {
        // A null payload means the stored jwt could not be parsed, and it is handled the same way
        // as an expired one.
        PayloadBean p = PayloadBean.payloadToBean(info.getJwt());
        String jwtToken = "";
        if (p == null) {
            // The current activity is used only to resolve the string resource for the logout
            // message.
            LoginUtil.doExitByTokenInvalid(TjxsApp.getInstance().currentActivity().getString(R.string.jwt_expired_tips));
        } else {
            // Both fields are added and compared with System.currentTimeMillis, so they are
            // treated as milliseconds. For example, iat 1000 and exp 500 give 1500, and a current
            // time of 1600 triggers the logout.
            long expired = p.getIat() + p.getExp();
            if (System.currentTimeMillis() > expired) {
                LoginUtil.doExitByTokenInvalid(TjxsApp.getInstance().currentActivity().getString(R.string.jwt_expired_tips));
            } else {
                jwtToken = info.getJwt();
            }
        }
        // Returns "" after a logout, so the request still goes out, with an empty jwt header.
        return jwtToken;
    }




}
