/*
 * Pairs a presenter whose getRecommendEngs takes an int type with a view that receives the result
 * as one RecommendEngsResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RecommendEngsResponse;

public class RecommendEngsContract {

    public interface Presenter extends BasePresenter<View> {
        void getRecommendEngs(int type);
    }

    public interface View extends BaseView {
        void setRecommendEngs(RecommendEngsResponse response);
    }

}
