/*
 * Sends edited user details to the server and tells the view when the update is accepted.
 * updateUserInfo passes the caller's UserUpdateParam to USER_UPDATE unchanged and unwraps the
 * reply with handleResult. It then calls either updateUserInfoSuccess or showError on the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ImproveDataContract;

import javax.inject.Inject;

public class ImproveDataPresenterImpl
        extends BasePresenterImpl<ImproveDataContract.View>
        implements ImproveDataContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public ImproveDataPresenterImpl(Activity activity,
                                    HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }


    /**
     * The caller builds the param and it is handed to the API as is; the reply body is ignored,
     * and only success or failure reaches the view.
     */
    @Override
    public void updateUserInfo(UserUpdateParam param) {
        manager.getGsonHttpApi()
                .USER_UPDATE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Skips the callback if the view was detached while the request ran.
                        if (mView != null) {
                            mView.updateUserInfoSuccess();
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
