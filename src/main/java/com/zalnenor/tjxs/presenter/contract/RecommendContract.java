/*
 * Declares a presenter with one parameterless request for recommendation data and a view that
 * takes the whole RecommendResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RecommendResponse;

/**
 * 查询推荐博士长
 */

public class RecommendContract {

    public interface View extends BaseView {
        void setRecommendData(RecommendResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void getRecommendData();
    }

}
