/*
 * Requests user information with a parameterless USER_INFO call and passes the user object, or the
 * error, to the attached view.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.LoginResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;

import javax.inject.Inject;

public class UserInfoPresenterImpl
        extends BasePresenterImpl<UserInfoContract.View>
        implements UserInfoContract.Presenter {

    private HttpManager manager;

    @Inject
    public UserInfoPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getUserInfo() {
        // Like getCheckService, this composes RxUtils.retryWithDelay between handleResult and
        // rxSchedulerHelper.
        manager.getGsonHttpApi()
                .USER_INFO()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.retryWithDelay())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse info) {
                        if (mView != null) {
                            mView.showUserInfo(info.getUser());
                        }
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (mView != null) {
                            mView.showError(error);
                        }
                    }
                });
    }

}
