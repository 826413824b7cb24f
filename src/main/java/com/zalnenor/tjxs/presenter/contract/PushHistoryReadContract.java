/*
 * Pairs a presenter, bound through BasePresenter to the nested View, that marks one push, all
 * pushes of a category, or articles as read, with its view.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

/**
 * 标记推送已读
 */
public class PushHistoryReadContract {
    public interface View extends BaseView {
        void readPushSuccess(int position);

        void clearPushHistorySuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void doReadPush(long pushId, int categoryType, int position);

        void doReadAllPush(int categoryType);

        void doReadAllArticle(long lastReadId);
    }
}
