/*
 * Pairs a Presenter whose getArticleUnread takes no arguments with a View whose showArticleUnread
 * takes one ArticleUnreadResponse; the Presenter is typed to this View through BasePresenter.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;

public class ArticleUnreadContract {
    public interface Presenter extends BasePresenter<ArticleUnreadContract.View> {

        void getArticleUnread();

    }

    public interface View extends BaseView {

        void showArticleUnread(ArticleUnreadResponse data);

    }
}
