/*
 * Ends a user session, either locally or after a server logout call, and then routes to the login
 * screen. With logoutRequest true, doExit calls doLogout, which shows a loading dialog, sends the
 * logout request and runs clearCache only in onNext. doExitByTokenInvalid and doExit with
 * logoutRequest false clear at once. clearCache calls the clear methods of TjxsLib, UserMgr,
 * SearchHistroyDao and LocationDao, then starts LoginActivity unless it is already current, and
 * unregisters push. checkLogin gates an action on the login state.
 */
package com.zalnenor.tjxs.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.dao.impl.LocationDao;
import com.zalnenor.tjxs.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public class LoginUtil {

    /**
     * Shared across calls. Each logout overwrites it, and the error and completion callbacks
     * cancel whichever subscription was stored last.
     */
    private static Subscription mSubscription;

    public static void doExit(boolean logoutRequest) {
        if (logoutRequest) {
            doLogout(null);
        } else {
            clearCache(null);
        }
    }

    public static void doExit(boolean logoutRequest, String msg) {
        if (logoutRequest) {
            doLogout(msg);
        } else {
            clearCache(msg);
        }
    }

    /**
     * token失效退出
     */
    public static void doExitByTokenInvalid(String msg) {
        clearCache(msg);
    }

    /**
     * 清理缓存
     */
    private static void clearCache(String msg) {
        TjxsLib.getInstance().clearAllData();
        UserMgr.getInstance().clearUser();
        SearchHistroyDao.getInstance().clearAllData();
        LocationDao.getInstance().clearLocation();

        // 跳转登录页面
        if (!(TjxsApp.getInstance().currentActivity() instanceof LoginActivity)) {
            // A non-empty msg opens login with a dialog that shows it; a null or empty msg opens
            // login plainly.
            if (TextUtils.isEmpty(msg)) {
                LoginActivity.start(TjxsApp.getInstance().currentActivity());
            } else {
                LoginActivity.startByShowDialog(TjxsApp.getInstance().currentActivity(), msg);
            }
            TjxsApp.getInstance().finishAllExceptLogin();
        }

        if ((TjxsApp.getInstance().currentActivity()) instanceof Activity) {
            ViewUtil.hideInputWindow((Activity) (TjxsApp.getInstance().currentActivity()));
        }

        // 登出时，反注册信鸽推送
        XGPushManager.unregisterPush(TjxsApp.getInstance().currentActivity());
    }

    /**
     * 用户注销
     */
    private static void doLogout(final String msg) {
        // The current activity is both the host of the loading dialog and the context for the
        // device id; if it is not a BaseActivity, no loading dialog is shown.
        final Context mContext = TjxsApp.getInstance().currentActivity();
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingDialog();
        }

        HttpManager.getInstance().getGsonHttpApi()
                .USER_LOGOUT(new LogoutParam(UserMgr.getInstance().getUser().getUid(), 2, AndroidUtil.getUniqueId(mContext)))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new FlowableSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSubscription = s;
                        // Requests without a bound, so the single response is delivered as soon as
                        // it arrives.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissLoadingDialog();
                        }
                        clearCache(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissLoadingDialog();
                        }
                        // On failure local data is kept and the user stays logged in; only a toast
                        // with the error message appears.
                        TjxsLib.showToast(t.getMessage());
                        mSubscription.cancel();
                    }

                    @Override
                    public void onComplete() {
                        mSubscription.cancel();
                    }
                });
    }


    public static void checkLogin(Activity activity, LoginCallBack callBack) {
        if (UserMgr.getInstance().isLogin()) {
            // When the user is not logged in, the callback is never called; the login screen opens
            // instead and the original action does not resume.
            callBack.isLogined();
        } else {
            LoginActivity.start(activity);
        }
    }

    public interface LoginCallBack {
        void isLogined();
    }
}
