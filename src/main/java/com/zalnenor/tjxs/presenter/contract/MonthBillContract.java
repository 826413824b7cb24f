/*
 * Pairs a Presenter whose getMyBillDetail takes a long selId, a String month and an int type with
 * a View whose setMonthData takes one MyBillSubResp.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;

public class MonthBillContract {
    public interface Presenter extends BasePresenter<MonthBillContract.View> {

        void getMyBillDetail(long selId, String month, int type);

    }

    public interface View extends BaseView {

        void setMonthData(MyBillSubResp response);

    }
}
