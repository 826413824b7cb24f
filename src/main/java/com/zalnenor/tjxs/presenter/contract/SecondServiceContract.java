/*
 * Pairs a presenter with two requests keyed by order id, a typed list fetch and an apply check,
 * with a view for the list result and for gotoApply.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.SecSerListResponse;

public class SecondServiceContract {

    public interface Presenter extends BasePresenter<View> {
        void getApplySecSerList(long orderId, int type);

        void secSerApplyEnable(long orderId);
    }

    public interface View extends BaseView {
        void getApplySecSerListSuccess(SecSerListResponse secSerListResponse);

        void gotoApply();
    }

}
