/*
 * Puts the version, bid, uid and jwt headers on each request, refreshing the jwt through a
 * blocking login call when it has expired or is about to. One shared instance is handed out by
 * getInstance. Each intercept calls getToken, which checks expiry with isTokenExpired and calls
 * the static login endpoint through HttpManager. On success it saves the new token in UserMgr.
 * Because getToken is synchronized, only one thread logs in at a time, and threads that waited
 * then read the refreshed token.
 */
package com.zalnenor.tjxs.http.utils.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.PayloadBean;
import com.zalnenor.tjxs.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs.http.model.response.LoginResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;
import com.zalnenor.tjxs.utils.LoginUtil;
import com.zalnenor.tjxs.utils.RsaUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token拦截器
 */

public class TokenInterceptor implements Interceptor {

    /**
     * volatile makes sure other threads see a fully built instance through the unsynchronized
     * first check in getInstance.
     */
    private volatile static TokenInterceptor instance;

    /**
     * The HttpManager is fetched once, when the singleton is created.
     */
    private HttpManager manager = HttpManager.getInstanceStatic();

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from each creating one.
     */
    public static TokenInterceptor getInstance(){
        if (instance==null){
            synchronized (TokenInterceptor.class){
                if (instance==null){
                    instance=new TokenInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // The token is obtained before the request is built, so a refresh login finishes before
        // this request proceeds.
        String token=getToken();

        // header() replaces any value already set under the same name, so these values override
        // earlier ones.
        Request newRequest=oldRequest.newBuilder()
                .header("KXD-VER", "23")
                .header("KXD-BID",String.valueOf(UserMgr.getInstance().getUser().getBid()))
                .header("KXD-UID",String.valueOf(UserMgr.getInstance().getUser().getUid()))
                .header("KXD-JWT",token)
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * 处理获取getToken方法，过期时重新登录获取
     */
    private synchronized String getToken() throws IOException {
        // A failed refresh still returns the stored, possibly stale, jwt. When the current screen
        // is not LoginActivity, doExit(false) is called first.
        String jwtToken ;
        UserInfo user = UserMgr.getInstance().getUser();
        if (isTokenExpired()){
            // The login parameters are the device's unique id, the saved username and the saved
            // password encrypted with RsaUtil.
            LoginParam p=new LoginParam( 2, AndroidUtil.getUniqueId(TjxsApp.getInstance().currentActivity()), user.getUsername(), RsaUtil.encryptByPublicKey(user.getPassword()));
            // execute() runs synchronously on the interceptor's thread. An IOException from it
            // propagates out of intercept and fails the original request.
            retrofit2.Response<BaseResponse<LoginResponse>> resp = manager.getGsonHttpApi().STATIC_LOGIN(p).execute();
            if (checkLoginStatus(resp)) {
                // The new token comes from the JWT-TOKEN response header, not from the body.
                user.setJwt(resp.headers().get("JWT-TOKEN"));
                UserMgr.getInstance().saveUser(user);
                jwtToken=user.getJwt();
            } else if (!(TjxsApp.getInstance().currentActivity() instanceof LoginActivity)) {
                LoginUtil.doExit(false);
                jwtToken=user.getJwt();
            }else {
                jwtToken=user.getJwt();
            }

        }else {
            jwtToken=user.getJwt();
        }
        return jwtToken;
    }

    /**
     * Success requires a JWT-TOKEN header that is not empty and a body with code 0. A missing body
     * or any other code counts as failure.
     */
    private boolean checkLoginStatus(retrofit2.Response<BaseResponse<LoginResponse>> resp){
        return  resp!=null &&
                resp.headers()!=null&&
                !TextUtils.isEmpty(resp.headers().get("JWT-TOKEN")) &&
                resp.body() != null && resp.body().getCode() == 0;
    }

    /**
     * 判断token是否过期
     */
    private boolean isTokenExpired() {
        UserInfo user = UserMgr.getInstance().getUser();
        PayloadBean p = PayloadBean.payloadToBean(user.getJwt());
        if (p == null) return true;
        //提前两分钟判断
        long expired = p.getIat() + p.getExp() - 2 * 60 * 1000;
        return System.currentTimeMillis() > expired;
    }

}
