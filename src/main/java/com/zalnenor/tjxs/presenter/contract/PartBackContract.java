/*
 * Pairs a paged request taking a query key, a page size and a page number, in that order, with a
 * callback that receives one PartBackResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartBackResponse;

public class PartBackContract {

    public interface View extends BaseView {

        void setData(PartBackResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getData(String qryKey, int pageSize, int pageNo);

    }
}
