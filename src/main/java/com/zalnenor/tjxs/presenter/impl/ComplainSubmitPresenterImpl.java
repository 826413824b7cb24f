/*
 * Submits a complaint through the Gson HTTP API and hands the outcome to the attached view. The
 * request passes through RxUtils.handleBaseResult and then rxSchedulerHelper before it is
 * subscribed. On success the view gets the full BaseResponse through onComplainSubmit, and on
 * failure it gets the RxException through showError. Both callbacks check mView first, so a
 * response that arrives after the view is gone (mView null) is dropped.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ComplainSubmitContract;

import javax.inject.Inject;

/**
 * 提交投诉P
 */

public class ComplainSubmitPresenterImpl extends BasePresenterImpl<ComplainSubmitContract.View>
        implements ComplainSubmitContract.Presenter {
    /**
     * Set only by the injected constructor, and the sole source of the API that doSubmitComplain
     * calls.
     */
    private HttpManager manager;

    @Inject
    public ComplainSubmitPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doSubmitComplain(ComplainSubmitParam param) {
        manager.getGsonHttpApi()
                .COMPLAIN_SUBMIT(param)
                .compose(RxUtils.<BaseResponse<ComplainSubmitResponse>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<ComplainSubmitResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<ComplainSubmitResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ComplainSubmitResponse> complainSubmitResponseBaseResponse) {
                        if(mView != null){
                            // The subscriber is typed on BaseResponse, so the view receives the
                            // whole response wrapper, not just its ComplainSubmitResponse.
                            mView.onComplainSubmit(complainSubmitResponseBaseResponse);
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
}
