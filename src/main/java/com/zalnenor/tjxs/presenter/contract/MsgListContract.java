/*
 * Pairs a Presenter that covers the message list, message detail, push history and deletions with
 * a View that has four callbacks; showMsgDetail is passed the same int category that the detail
 * request takes.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs.http.model.response.MsgListResponse;
import com.zalnenor.tjxs.http.model.response.PushHistoryResponse;

public class MsgListContract {
    public interface Presenter extends BasePresenter<View> {

        /**
         * lastId is a boxed Long, so the type allows null, while getPushHistory pages by an int
         * pageNo instead.
         */
        void getMsgList(Long lastId, int pageSize);

        void getMsgDetail(int category, long articleId);

        void getPushHistory(int pageNo, int pageSize);

        void deleteArticle(long id, int position);

        /**
         * position is the same int that pushDeleteSuccess takes on the View.
         */
        void deletePush(long id, int position);

    }

    public interface View extends BaseView {

        void showMsgList(MsgListResponse response);

        void showMsgDetail(int category, MsgDetailResponse response);

        void showPushHistory(PushHistoryResponse data);

        void pushDeleteSuccess(int position);
    }
}
