/*
 * Pairs a Presenter whose getRecyclerViewData takes two long values with a View whose
 * setRecyclerViewData takes a List of FaultChosenResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;

import java.util.List;

public class FaultsChosenContract {
    public interface Presenter extends BasePresenter<FaultsChosenContract.View> {

        /**
         * deviceName and faultName are typed long, so callers pass numbers, not text.
         */
        void getRecyclerViewData(long deviceName, long faultName);

    }

    public interface View extends BaseView {

        void setRecyclerViewData(List<FaultChosenResponse> list);

    }
}
