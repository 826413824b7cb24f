/*
 * Pairs an appeal submission taking an order id, a reason id, text content and a list of file
 * strings with a no-argument success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

import java.util.List;

public class OrderCheckUpdateContract {

    public interface View extends BaseView {

        void onSubmitOrderAppealSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void doSubmitOrderAppeal(long orderId, long reasonId, String content, List<String> files);
    }
}
