/*
 * Pairs a presenter that loads time configuration and saves selected ranges as a list of Long
 * codes with a view for the loaded TimeConfigBean list and a save confirmation.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TimeConfigBean;

import java.util.List;

public class TimeRangeContract {
    public interface Presenter extends BasePresenter<View> {
        void getTimeConfiguration();

        void saveTimeRange(List<Long> codes);
    }

    public interface View extends BaseView {
        void setTimeConfiguration(List<TimeConfigBean> configBeanList);

        void saveSuccess();
    }
}
