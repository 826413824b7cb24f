/*
 * Declares a presenter whose list request takes a boxed Boolean and Integer, so either can be
 * null, plus a region id, and a view showing RecruitListResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;

/**
 * 培训列表
 */

public class RecruitListContract {
    public interface Presenter extends BasePresenter<View> {
        void getList(Boolean isRequest, Integer type, int regionPositionId);
    }

    public interface View extends BaseView {
        void showList(RecruitListResponse response);
    }
}
