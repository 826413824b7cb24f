/*
 * Pairs a presenter that requests the repair list for one order id with a view that receives a
 * RepairListWrapper.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RepairListWrapper;

public class RepairListContract {
    public interface Presenter extends BasePresenter<View> {
        void getRepairList(long orderId);
    }

    public interface View extends BaseView {
        void setRepairList(RepairListWrapper repairListWrapper);
    }
}
