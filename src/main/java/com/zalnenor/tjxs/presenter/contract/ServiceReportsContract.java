/*
 * Pairs a presenter that requests reports by order number String and int order type with a view
 * receiving a ReportResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ReportResponse;

public class ServiceReportsContract {

    public interface Presenter extends BasePresenter<View> {
        void getReports(String orderNo, int orderType);
    }

    public interface View extends BaseView {
        void onRequestReportsSuccess(ReportResponse reportResponse);
    }

}
