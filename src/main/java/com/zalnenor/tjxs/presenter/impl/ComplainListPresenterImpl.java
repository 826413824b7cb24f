/*
 * Serves the complaint list with two independent requests. getComplainStatus loads the status
 * options from COMPLAIN_STATUS_CONFIG, and getComplainList loads one page of complaints filtered
 * by keyword and status. Both pass through handleResult and rxSchedulerHelper and report to mView
 * only when it is non-null. The two methods share no state, so nothing here requires the status
 * call to come first.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.ComplainListResponse;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ComplainListContract;

import java.util.List;

import javax.inject.Inject;

public class ComplainListPresenterImpl extends BasePresenterImpl<ComplainListContract.View>
        implements ComplainListContract.Presenter {

    private HttpManager manager;

    @Inject
    public ComplainListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getComplainStatus() {
        // Status options come back as a list of OrderStatusResponse items and are handed to
        // onComplainStatus as one list.
        manager.getGsonHttpApi().COMPLAIN_STATUS_CONFIG().
                compose(RxUtils.<List<OrderStatusResponse>>handleResult()).
                compose(RxUtils.<List<OrderStatusResponse>>rxSchedulerHelper()).
                subscribe(new BaseSubscriber<List<OrderStatusResponse>>() {
                    @Override
                    public void onSuccess(List<OrderStatusResponse> result) {
                        if (mView != null) mView.onComplainStatus(result);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }

    @Override
    public void getComplainList(String keyword, int status, int curPage) {
        // Page size is fixed at 10. Keyword, status and curPage are passed through unchanged, with
        // no check on their values.
        manager.getGsonHttpApi().COMPLAIN_COMPLAINS(keyword, status, curPage, 10).
                compose(RxUtils.<ComplainListResponse>handleResult()).
                compose(RxUtils.<ComplainListResponse>rxSchedulerHelper()).
                subscribe(new BaseSubscriber<ComplainListResponse>() {
                    @Override
                    public void onSuccess(ComplainListResponse result) {
                        if (mView != null) mView.onComplainList(result);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Errors from this request are wrapped in a new RxException tagged with
                        // the "/complain/complains" path before they reach the view. Errors from
                        // the status request are passed on as received.
                        if (mView != null) mView.showError(
                                new RxException(e, "/complain/complains"));
                    }
                });
    }
}
