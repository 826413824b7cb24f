/*
 * Pairs a Presenter that has two requests, the complaint statuses and a paged complaint list, with
 * a View that has a callback for each. getComplainList takes a String status together with pageNum
 * and pageSize, and statuses arrive as a List of OrderStatusResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ComplainListResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;

import java.util.List;

public class ComplainListContract {
    public interface Presenter extends BasePresenter<View> {
        void getComplainStatus();
        void getComplainList(String status, int pageNum, int pageSize);
    }

    public interface View extends BaseView {
        void onComplainList(ComplainListResponse data);
        void onComplainStatus(List<OrderStatusResponse> statusResponses);
    }
}
