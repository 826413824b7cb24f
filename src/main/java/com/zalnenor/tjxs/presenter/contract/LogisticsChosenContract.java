/*
 * Pairs a Presenter whose getLogisticsResponse takes no arguments with a View whose
 * setLogisticsData takes a List of LogisticRespons; the Presenter is typed to this View through
 * BasePresenter.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.LogisticRespons;

import java.util.List;

public class LogisticsChosenContract {
    public interface Presenter extends BasePresenter<LogisticsChosenContract.View> {

        void getLogisticsResponse();

    }

    public interface View extends BaseView {

        void setLogisticsData(List<LogisticRespons> list);

    }
}
