/*
 * Pairs a parameterless timeout count request with a view that receives the count as a plain int.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class TimeOutCountContract {
    public interface Presenter extends BasePresenter<View> {
        void getTimeOutCount();
    }

    public interface View extends BaseView {

        void showTimeOutCount(int count);
    }
}
