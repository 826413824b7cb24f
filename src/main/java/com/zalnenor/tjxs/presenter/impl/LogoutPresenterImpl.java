/*
 * Signs the given user out on the server and reports the outcome to the view. doLogout builds a
 * LogoutParam from the user id, the same fixed value 2 that the login request sends, and the
 * device's unique id. It then delivers the server message on success or the RxException on
 * failure.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.LogoutContract;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;

import javax.inject.Inject;

public class LogoutPresenterImpl extends BasePresenterImpl<LogoutContract.View> implements LogoutContract.Presenter {
    /**
     * Source of the device id that AndroidUtil.getUniqueId puts into the logout request.
     */
    private Activity activity;
    private HttpManager manager;

    @Inject
    public LogoutPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void doLogout(long id) {
        // No stored user data is touched here; on success the view receives only the server
        // message through loginoutSuccess.
        manager.getGsonHttpApi().USER_LOGOUT(new LogoutParam(id, 2, AndroidUtil.getUniqueId(activity)))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.loginoutSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
