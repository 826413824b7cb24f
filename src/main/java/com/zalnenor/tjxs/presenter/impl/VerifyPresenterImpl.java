/*
 * Drives identity verification: fetching the current verification info, submitting name, gender,
 * number and two image references, getting a verification token, and reporting completion. Each
 * method sends one request through the injected HttpManager's Gson API, applies an RxUtils result
 * transformer and the scheduler transformer, and subscribes with a callback. Results and errors go
 * to mView only when a view is attached, because a response can arrive after the view has
 * detached.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.UserVerifyAddParam;
import com.zalnenor.tjxs.http.model.response.GetVerifyTokenResponse;
import com.zalnenor.tjxs.http.model.response.VerifyInfoResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.VerifyContract;

import javax.inject.Inject;

public class VerifyPresenterImpl extends BasePresenterImpl<VerifyContract.View>
        implements VerifyContract.Presenter {

    private HttpManager manager;

    @Inject
    public VerifyPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Uses handleResult, so onSuccess receives a VerifyInfoResponse. The submit and completion
     * calls use handleBaseResult instead and receive the whole BaseResponse.
     */
    @Override
    public void getVerifyInfo() {
        manager.getGsonHttpApi()
                .USER_VERIFY_INFO()
                .compose(RxUtils.<VerifyInfoResponse>handleResult())
                .compose(RxUtils.<VerifyInfoResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<VerifyInfoResponse>() {
                    @Override
                    public void onSuccess(VerifyInfoResponse data) {
                        if(mView != null){
                            mView.showVerifyInfo(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView != null){
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doSubmitVerify(@NonNull String name,
                               int gender,
                               @NonNull String no,
                               @NonNull String imgHead,
                               @NonNull String imgTail
    ) {

        UserVerifyAddParam param = new UserVerifyAddParam();
        param.setName(name);
        param.setGender(gender);
        param.setNo(no);
        param.setImgHead(imgHead);
        param.setImgTail(imgTail);

        manager.getGsonHttpApi()
                .USER_VERIFY_ADD(param)
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    // A successful submit does not call the view; only a failure reaches it,
                    // through showError.
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {

                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    /**
     * Requests a verification token and passes the whole GetVerifyTokenResponse to the view.
     */
    @Override
    public void getVerifyToken() {
        manager.getGsonHttpApi().GET_VERIFY_TOKEN()
                .compose(RxUtils.<GetVerifyTokenResponse>handleResult())
                .compose(RxUtils.<GetVerifyTokenResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<GetVerifyTokenResponse>() {
                    @Override
                    public void onSuccess(GetVerifyTokenResponse response) {
                        if (mView != null) {
                            mView.showVerifyToken(response);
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

    /**
     * Reports that verification is finished, then gives the server's message to the view.
     */
    @Override
    public void doVerifyCompleted() {
        manager.getGsonHttpApi().VERIFY_COMPLETED()
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            // A null response becomes an empty message, so the view always
                            // receives a string.
                            mView.onVerifyCompletedSuccess(response == null?"":response.getMsg());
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
