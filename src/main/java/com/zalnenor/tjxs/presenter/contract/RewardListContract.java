/*
 * Pairs a presenter that requests the reward list for a user id and a java.util.Date with a view
 * receiving a TradeListResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.TradeListResponse;

import java.util.Date;

public class RewardListContract {
    public interface Presenter extends BasePresenter<View> {
        void getRewardList(long userId, Date date);
    }

    public interface View extends BaseView {
        void showRewardList(TradeListResponse response);
    }
}
