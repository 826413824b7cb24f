/*
 * Pairs a presenter that loads record data by three ids and saves it as a String with a view
 * callback for each result.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class RepairRecodeContract {
    public interface View extends BaseView {
        void setRecodeData(String data);

        void saveRecodeSuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void getRecodeData(long orderID, long guoupId, long repairId);

        void saveRecode(String data);
    }
}
