/*
 * Pairs a request keyed by part id with a no-argument success callback, so no data reaches the
 * view.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class PartConditionContract {

    public interface View extends BaseView {

        void getPartConditionSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getPartCondition(long partId);
    }
}
