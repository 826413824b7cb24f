/*
 * Fetches unread-article information and forwards it to the view. getArticleUnread issues one
 * request through the Gson API of the injected HttpManager and applies RxUtils.handleResult and
 * RxUtils.rxSchedulerHelper. Its BaseSubscriber then sends the ArticleUnreadResponse to
 * showArticleUnread, or the RxException to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ArticleUnreadContract;

import javax.inject.Inject;

public class ArticleUnreadPresenterImpl extends BasePresenterImpl<ArticleUnreadContract.View>
        implements ArticleUnreadContract.Presenter{

    private HttpManager manager;

    @Inject
    public ArticleUnreadPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }


    @Override
    public void getArticleUnread() {
        // The request takes no arguments, so every call asks for the same data again and delivers
        // a fresh response.
        manager.getGsonHttpApi()
                .ARTICLE_UNREAD()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ArticleUnreadResponse>() {
                    @Override
                    public void onSuccess(ArticleUnreadResponse articleUnreadResponse) {
                        // Skips the view update when no view is set at the moment the response is
                        // delivered.
                        if (mView != null) {
                            mView.showArticleUnread(articleUnreadResponse);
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
