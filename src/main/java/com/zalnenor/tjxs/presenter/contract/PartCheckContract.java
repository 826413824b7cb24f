/*
 * Pairs a filtered, paged part list request and an argument-free status request with one view
 * callback for each.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;
import com.zalnenor.tjxs.http.model.response.PartVerityStatusBean;

import java.util.List;

public class PartCheckContract {

    public interface View extends BaseView {

        void setListData(PartVerifyListBean data);

        void setStatusData(List<PartVerityStatusBean> data);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * pageSize sits after the filter list, not beside pageNo, so callers must keep this
         * argument order.
         */
        void getPartList(String qryKey, int pageNo, long partId, long result, long status, List<Long> partTypeList, int pageSize, int type);

        void getPartStatus();
    }
}
