/*
 * Pairs a paged order search with a callback that receives a single OrderSearchResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.OrderSearchResponse;

import java.util.List;

public class OrderSearchContract {

    public interface View extends BaseView {

        void showOrderSearchList(OrderSearchResponse searchResponse);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * One call carries the position, the page number and size, two filter strings, a list of
         * order statuses and a free-text query key.
         */
        void getOrderSearch(double latitude, double longitude, int pageNo, int pageSize, String deviceType, String loadType,
                            List<String> orderStatusList, String qryKey);
    }
}
