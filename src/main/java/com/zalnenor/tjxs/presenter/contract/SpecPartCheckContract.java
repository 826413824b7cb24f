/*
 * Pairs a presenter that fetches status and data for one order id with a view given a list of the
 * nested PartVerifyListBean.DataBean.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartVerifyListBean;

import java.util.List;

public class SpecPartCheckContract {
    public interface Presenter extends BasePresenter<View> {
        void getStatusAndData(long orderId);
    }

    public interface View extends BaseView {
        void setListData(List<PartVerifyListBean.DataBean> beanList);
    }
}
