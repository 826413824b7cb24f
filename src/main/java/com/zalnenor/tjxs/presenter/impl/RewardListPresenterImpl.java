/*
 * Requests one account's reward list, optionally limited to a month, and hands the
 * TradeListResponse to the view. getRewardList builds the USER_ACCOUNT_AWARDS call and passes it
 * through RxUtils.handleResult and rxSchedulerHelper. The result goes to showRewardList, or the
 * failure goes to showError.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.TradeListResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.RewardListContract;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

import java.util.Date;

import javax.inject.Inject;

/**
 * 功能：奖励接口
 */

public class RewardListPresenterImpl extends BasePresenterImpl<RewardListContract.View>
        implements RewardListContract.Presenter {

    private HttpManager manager;

    @Inject
    public RewardListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getRewardList(long id, Date date) {
        // The id is forwarded as given, and the second argument is the fixed value 10 on every
        // call.
        manager.getGsonHttpApi().USER_ACCOUNT_AWARDS(
                id,
                10,
                date == null ? "" : DateUtil.date2String(date, "yyyy-MM"))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TradeListResponse>() {
                    @Override
                    public void onSuccess(TradeListResponse response) {
                        if (mView != null) mView.showRewardList(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
