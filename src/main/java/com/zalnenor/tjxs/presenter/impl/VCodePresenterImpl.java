/*
 * Requests an SMS verification code for a phone number and reports the outcome to the attached
 * view. getVcode builds the request from the HttpManager, applies the base-result and scheduler
 * transformers from RxUtils, and subscribes with a callback that passes either the response data
 * or the error to mView.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.VCodeContract;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import javax.inject.Inject;

public class VCodePresenterImpl
        extends BasePresenterImpl<VCodeContract.View>
        implements VCodeContract.Presenter {

    /**
     * The no-argument constructor fills this instead of injection, so the dagger factory needs no
     * provider.
     */
    private HttpManager httpManager;

    @Inject
    public VCodePresenterImpl() {
        httpManager = HttpManager.getInstanceStatic();
    }

    @Override
    public void getVcode(String phoneNum, int vType) {
        httpManager.getGsonHttpApi()
                .USER_SENDSMS(phoneNum, vType, 1)
                .compose(RxUtils.<BaseResponse<VCodeResponse>>handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<VCodeResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<VCodeResponse> response) {
                        // The view may have detached before the response arrives, so it is checked
                        // before each use.
                        if (mView != null) {
                            mView.getVcodeSuccess(response.getData());
                        }
                        // The toast uses the response's message and is shown even when no view is
                        // attached.
                        TjxsLib.showToast(response.getMsg());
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
