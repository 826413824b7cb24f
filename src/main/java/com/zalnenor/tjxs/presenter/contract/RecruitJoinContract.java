/*
 * Declares a presenter that joins by a long id and a view with a no-argument success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

/**
 * 报名参加培训
 */

public class RecruitJoinContract {

    public interface View extends BaseView {
        void onJoinSuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void doJoin(long id);
    }

}
