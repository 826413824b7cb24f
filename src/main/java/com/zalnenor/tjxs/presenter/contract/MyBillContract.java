/*
 * Pairs a presenter request for bill data for a given int month with a view callback that receives
 * one MyBillResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MyBillResponse;

public class MyBillContract {

    public interface View extends BaseView {

        void setBillData(MyBillResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getMyBill(int month);
    }
}
