/*
 * Pairs a Presenter that submits one opinion String with a View whose onFeedBackSuccess takes a
 * String note.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class FeedBackContract {
    public interface Presenter extends  BasePresenter<View> {
        void doFeedBackSubmit(String opinion);
    }

    public interface View extends BaseView {
        void onFeedBackSuccess(String note);
    }
}
