/*
 * Loads check-service data for the attached view and sends a separate acknowledgement request.
 * getCheckService and doCheckServiceKnow are independent calls. Each is built on
 * manager.getGsonHttpApi() and passed through RxUtils.handleResult and RxUtils.rxSchedulerHelper.
 * Results and errors are delivered only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseParam;
import com.zalnenor.tjxs.http.model.response.UserCheckServiceResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UserCheckServiceContract;

import javax.inject.Inject;

public class UserCheckServicePresenterImpl
        extends BasePresenterImpl<UserCheckServiceContract.View>
        implements UserCheckServiceContract.Presenter {

    private HttpManager manager;

    @Inject
    public UserCheckServicePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getCheckService() {
        // RxUtils.retryWithDelay is composed after result handling and before scheduling here, but
        // doCheckServiceKnow does not compose it.
        manager.getGsonHttpApi()
                .USER_GET_CHECK_SERVICE()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.retryWithDelay())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<UserCheckServiceResponse>() {
                    @Override
                    public void onSuccess(UserCheckServiceResponse response) {
                        if (mView != null) {
                            mView.showCheckService(response);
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

    @Override
    public void doCheckServiceKnow() {
        // Sends a new BaseParam with nothing added by this method; the Object result is ignored,
        // and only its arrival is reported to the view.
        manager.getGsonHttpApi()
                .USER_YELLOW_CONTENT_KNOW(new BaseParam())
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.doCheckServiceKnowSuccess();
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
