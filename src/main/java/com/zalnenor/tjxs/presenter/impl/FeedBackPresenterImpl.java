/*
 * Sends the user's feedback text to the server and reports the outcome to the attached view.
 * doFeedBackSubmit wraps the text in a FeedBackParam and runs the request through the RxUtils
 * transformers. A BaseSubscriber then passes either the server's message or the error to the view.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.FeedBackParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.FeedBackContract;

import javax.inject.Inject;

public class FeedBackPresenterImpl
        extends BasePresenterImpl<FeedBackContract.View>
        implements FeedBackContract.Presenter {
    private HttpManager manager;

    @Inject
    public FeedBackPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doFeedBackSubmit(String content) {
        FeedBackParam param = new FeedBackParam(content);
        // handleBaseResult is used here rather than handleResult, so the subscriber receives the
        // whole BaseResponse and can read its message.
        manager.getGsonHttpApi()
                .USER_FEEDBACK_SUBMIT(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // The view may have been detached before the reply arrives; this check
                        // then drops the result.
                        if (mView != null) {
                            mView.onFeedBackSuccess(objectBaseResponse.getMsg());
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
