/*
 * Sends share and praise actions for a message and passes the server's message text to a
 * MsgOperContract view. Both methods send a parameter object on the Gson HTTP API and run it
 * through RxUtils.handleBaseResult rather than handleResult. That is why the subscriber receives
 * the whole BaseResponse and can read getMsg from it. Success and failure go to mView only when it
 * is not null.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.MsgPraiseParam;
import com.zalnenor.tjxs.http.model.requestparam.MsgShareParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MsgOperContract;

import javax.inject.Inject;

public class MsgOperPresenterImpl extends BasePresenterImpl<MsgOperContract.View> implements
        MsgOperContract.Presenter {
    /**
     * Set once by the injected constructor and used by both submit methods.
     */
    private HttpManager manager;

    @Inject
    public MsgOperPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Builds a MsgShareParam from the id and the category. Only the response's msg text goes to
     * the view; its data part is not read.
     */
    @Override
    public void doSubmitShareMsg(long id, int category) {
        manager.getGsonHttpApi()
                .ARTICLE_SHARE(new MsgShareParam(id, category))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data) {
                        if (mView != null)
                            mView.doSubmitShareSuccess(data.getMsg());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    /**
     * Same flow as doSubmitShareMsg, but with a MsgPraiseParam that carries only the id.
     */
    @Override
    public void doSubmitPraiseMsg(long id) {
        manager.getGsonHttpApi()
                .ARTICLE_PRAISE(new MsgPraiseParam(id))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> data) {
                        if (mView != null)
                            mView.doSubmitPraiseSuccess(data.getMsg());
                    }

                    // The RxException goes to showError as received, with no wrapping.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
