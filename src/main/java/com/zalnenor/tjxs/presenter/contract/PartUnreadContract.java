/*
 * Pairs an argument-free unread request with a view callback that receives a single
 * PartUnReadResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartUnReadResponse;

public class PartUnreadContract {

    public interface View extends BaseView {

        void showPartUnread(PartUnReadResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getPartUnread();
    }
}
