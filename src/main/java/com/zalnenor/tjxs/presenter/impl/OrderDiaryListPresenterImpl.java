/*
 * Presenter that fetches the diary entries for one order through the HttpManager's Gson API, using
 * the shared result and scheduler transformers. It passes the list or the RxException to the view,
 * but only while a view is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderDiaryListContract;

import java.util.List;

import javax.inject.Inject;

public class OrderDiaryListPresenterImpl extends BasePresenterImpl<OrderDiaryListContract.View>
        implements OrderDiaryListContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderDiaryListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getDiaryList(long orderNo) {
        manager.getGsonHttpApi().ORDER_DIARY_LIST(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderDiaryListResponse>>() {
                    @Override
                    public void onSuccess(List<OrderDiaryListResponse> datas) {
                        // The whole list is given to the view in one call. There is no paging here
                        // and no check for null or empty.
                        if (mView != null) mView.showDiaryList(datas);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
