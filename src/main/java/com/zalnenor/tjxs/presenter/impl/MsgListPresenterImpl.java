/*
 * Fetches and deletes message data for a MsgListContract view: article pages, single articles,
 * push history, and deletions of pushes and articles. Each public method builds one request on the
 * Gson HTTP API from the injected HttpManager. It runs the request through RxUtils.handleResult
 * and then RxUtils.rxSchedulerHelper, and subscribes a BaseSubscriber that forwards success or
 * failure to the view. The view field mView comes from BasePresenterImpl, and every callback
 * checks it for null first, so a response that comes back while no view is held is dropped.
 * Nothing is returned and no subscription is kept, so the presenter holds no record of requests in
 * flight.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.DeletePushMsgParam;
import com.zalnenor.tjxs.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs.http.model.response.MsgListResponse;
import com.zalnenor.tjxs.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.MsgListContract;

import javax.inject.Inject;

public class MsgListPresenterImpl extends BasePresenterImpl<MsgListContract.View> implements
        MsgListContract.Presenter {
    /**
     * Shared by all five request methods and set once by the injected constructor.
     */
    private HttpManager manager;

    /**
     * Dagger builds this through MsgListPresenterImpl_Factory, which supplies the HttpManager.
     */
    @Inject
    public MsgListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Requests one page of articles for the given type. The literal 10 is sent with every page and
     * callers cannot change it, so each page request differs only in type and page.
     */
    @Override
    public void getMsgList(Long type, int page) {
        manager.getGsonHttpApi()
                .ARTICLE_ARTICLES(type, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MsgListResponse>() {
                    // The typed MsgListResponse arrives here already unwrapped by handleResult and
                    // goes to the view as is.
                    @Override
                    public void onSuccess(MsgListResponse data) {
                        if (mView != null)
                            mView.showMsgList(data);
                    }

                    // Unlike the other methods here, the error is wrapped in a new RxException
                    // that also carries the path "/article/articles", so the view gets that path
                    // together with the original error.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(new RxException(e, "/article/articles"));
                    }
                });
    }

    /**
     * Loads one article by id. The position is not sent with the request; it is captured by the
     * callback, which is why it is final, and handed back with the result so the view can match
     * the detail to the caller's position.
     */
    @Override
    public void getMsgDetail(final int position, long id) {
        manager.getGsonHttpApi()
                .ARTICLE_ARTICLE(id)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MsgDetailResponse>() {
                    @Override
                    public void onSuccess(MsgDetailResponse data) {
                        if (mView != null)
                            mView.showMsgDetail(position, data);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    /**
     * Same paging pattern as getMsgList but for push history, with an int type and the same fixed
     * 10.
     */
    @Override
    public void getPushHistory(int type, int page) {
        manager.getGsonHttpApi()
                .PUSH_HISTORY(type, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PushHistoryResponse>() {

                    @Override
                    public void onSuccess(PushHistoryResponse data) {
                        if (mView != null)
                            mView.showPushHistory(data);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    /**
     * Deletes a push record by wrapping the id in DeletePushMsgParam. The position is only echoed
     * back to the view on success.
     */
    @Override
    public void deletePush(long id, final int position) {
        manager.getGsonHttpApi()
                .PUSH_HISTORY_DEL(new DeletePushMsgParam(id))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    // The response payload is typed Object and never read; the call succeeding is
                    // enough to report the deletion.
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null)
                            mView.pushDeleteSuccess(position);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    /**
     * Deletes an article using the same DeletePushMsgParam wrapper as deletePush. It reports
     * success through the same pushDeleteSuccess callback, so the view handles both kinds of
     * deletion the same way.
     */
    @Override
    public void deleteArticle(long id, final int position) {
        manager.getGsonHttpApi()
                .ARTICLE_DEL(new DeletePushMsgParam(id))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null)
                            mView.pushDeleteSuccess(position);
                    }

                    // Failures reach showError unchanged, with no endpoint path added.
                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }
}
