/*
 * Sends read-state updates for push history and articles to the server and reports each outcome to
 * the attached view. Each of the three methods builds a request parameter, calls one endpoint from
 * the manager's Gson API, composes RxUtils.handleResult and RxUtils.rxSchedulerHelper in that
 * order, and subscribes a BaseSubscriber whose onSuccess and onFailed forward to the view. The
 * view reference mView is inherited from BasePresenterImpl and is checked for null in every
 * callback, because a reply can arrive while no view is held.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.requestparam.ArticleReadAllParam;
import com.zalnenor.tjxs.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PushHistoryReadContract;

import javax.inject.Inject;

public class PushHistoryReadPresenterImpl extends BasePresenterImpl<PushHistoryReadContract.View> implements PushHistoryReadContract.Presenter {
    /**
     * Set only by the injected constructor; every request in this class goes through its
     * getGsonHttpApi().
     */
    private HttpManager manager;

    @Inject
    public PushHistoryReadPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doReadPush(final long pushId, final int pushType, final int position) {
        manager.getGsonHttpApi()
                .PUSH_HISTORY_READ(new PushHistoryReadParam(pushId, pushType))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView !=null)mView.readPushSuccess(position);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }

    @Override
    public void doReadAllPush(int pushType) {
        manager.getGsonHttpApi()
                .PUSH_HISTORY_READALL(new PushHistoryReadParam(pushType))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView !=null)mView.clearPushHistorySuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }

    @Override
    public void doReadAllArticle(long articleId) {
        manager.getGsonHttpApi()
                .ARTICLE_READALL(new ArticleReadAllParam(articleId))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(mView !=null)mView.clearPushHistorySuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView !=null)mView.showError(e);
                    }
                });
    }
}
